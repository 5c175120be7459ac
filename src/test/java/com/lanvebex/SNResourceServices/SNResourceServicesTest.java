/*
 * Checks SNResourceServices' label, admin translation and type icon lookups against fixed German
 * and English expectations. Each test calls the static methods directly with one shared Context.
 * The expected values come from property bundles and a type schema read from the classpath, so
 * these tests need those resources.
 */
package com.lanvebex.SNResourceServices;

import static com.lanvebex.SNResourceServices.SNResourceServices.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import matrix.db.Context;

import org.junit.Test;

public class SNResourceServicesTest
{
  private static final Context CONTEXT = new Context();
  /**
   * Prefix shared by every expected small icon path.
   */
  private static final String SMALL_ICONS = "/snresources/images/icons/small/";

  @Test
  public void predicateLabels()
  {
    String status = "ds6w:what/ds6w:status";
    assertEquals("In Arbeit", getNLSValue(CONTEXT, status, "IN_WORK", "Part", Locale.GERMAN));
    // FROZEN is expected to give a different label from IN_WORK for the same predicate and type.
    assertEquals("Reifegrad", getNLSValue(CONTEXT, status, "FROZEN", "Part", Locale.GERMAN));
    assertEquals("Teil", getNLSValue(CONTEXT, "ds6w:what/ds6w:type", "", "Hardware Part", Locale.GERMAN));
    // A predicate whose first segment is not ds6w:what is expected to give "", not a label.
    assertEquals("", getNLSValue(CONTEXT, "dc:what/ds6w:status", "IN_WORK", "Part", Locale.GERMAN));
    // A ds6w:what predicate other than type or status also gives "".
    assertEquals("", getNLSValue(CONTEXT, "ds6w:what/ds6w:policy", "", "Part", Locale.GERMAN));
  }

  @Test
  public void resourceLabels()
  {
    assertEquals("Engineering Part", getNLSValue(CONTEXT, SNResourceType.TYPE, "Part", Locale.GERMAN));
    assertEquals("In Arbeit", getNLSValue(CONTEXT, SNResourceType.MATURITY, "IN_WORK", Locale.GERMAN));
    // An empty name gives "", not a raw key.
    assertEquals("", getNLSValue(CONTEXT, SNResourceType.TYPE, "", Locale.GERMAN));
  }

  @Test
  public void adminTranslations()
  {
    assertEquals("Teil", getEmxNLSValue(CONTEXT, SNResourceType.TYPE, "Part", Locale.GERMANY));
    // The Germany and Austria locales give the same answer, so only the language part counts here.
    assertEquals("Teil", getEmxNLSValue(CONTEXT, SNResourceType.TYPE, "Part", new Locale("de", "AT")));
  }

  @Test
  public void typeIcons()
  {
    assertEquals(SMALL_ICONS + "iconPart.png", getTypeIconProperty(CONTEXT, "Part", SNIconSize.SMALL));
    // Hardware Part is expected to resolve to the same small icon path as Part.
    assertEquals(SMALL_ICONS + "iconPart.png", getTypeIconProperty(CONTEXT, "Hardware Part", SNIconSize.SMALL));
    // Icon names are read in English (en_US), so an English bundle's entry wins over the base one.
    assertEquals("/snresources/images/icons/large/iconPartLarge.png", getTypeIconProperty(CONTEXT, "Part", SNIconSize.LARGE));
    // Document is expected to get the default large icon rather than "".
    assertEquals("/snresources/images/icons/large/iconTypeDefault.png",
        getTypeIconProperty(CONTEXT, "Document", SNIconSize.LARGE));
    // A type name with no icon and no default gives "".
    assertEquals("", getTypeIconProperty(CONTEXT, "Gadget", SNIconSize.SMALL));
  }

  @Test
  public void iconsOfSeveralTypes()
  {
    // Part is passed twice, yet the map keeps one entry per distinct type, so its size is 2.
    Map<String, String> icons = getTypeIconProperty(CONTEXT, Arrays.asList("Part", "Document", "Part"), SNIconSize.SMALL);
    assertEquals(2, icons.size());
    assertEquals(SMALL_ICONS + "iconPart.png", icons.get("Part"));
    assertEquals(SMALL_ICONS + "iconTypeDefault.png", icons.get("Document"));
    // An empty list gives null, not an empty map.
    assertNull(getTypeIconProperty(CONTEXT, Collections.<String>emptyList(), SNIconSize.SMALL));
  }
}
