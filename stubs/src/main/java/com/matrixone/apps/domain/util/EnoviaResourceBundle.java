// Stand-in for the platform's EnoviaResourceBundle: reads property bundles from the classpath for
// the locale asked, without falling back to the JVM's default locale. Admin translations come from
// the bundle emxFrameworkStringResource.
package com.matrixone.apps.domain.util;

import java.util.Locale;
import java.util.ResourceBundle;

import matrix.db.Context;

public class EnoviaResourceBundle
{
  private static final ResourceBundle.Control NO_FALLBACK =
      ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

  /**
   * The key's value in the bundle for that locale, or the key itself when the bundle has none.
   */
  public static String getProperty(Context context, String bundle, Locale locale, String key)
  {
    ResourceBundle resources = ResourceBundle.getBundle(bundle, locale, NO_FALLBACK);
    return resources.containsKey(key) ? resources.getString(key) : key;
  }

  /**
   * The translated name of an admin object, kept under "emxFramework.<kind>.<name>"; the key
   * itself when there is none.
   */
  public static String getAdminI18NString(Context context, String kind, String name, String language)
  {
    return getProperty(context, "emxFrameworkStringResource", new Locale(language), "emxFramework." + kind + "." + name);
  }
}
