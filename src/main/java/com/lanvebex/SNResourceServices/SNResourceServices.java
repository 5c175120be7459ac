/*
 * Resolves display labels and icon paths for schema items (types, policies, states, attributes,
 * interfaces, ranges) from property bundles read through EnoviaResourceBundle and from the
 * vocabulary service. The predicate-based getNLSValue asks the vocabulary for a label and, for
 * type predicates, climbs to the first parent type when none is found. The enum-based getNLSValue
 * builds a key in the NLS bundle and falls back to getEmxNLSValue's admin strings when that key
 * has no entry. getTypeIconProperty maps a type's admin alias to an icon path, tries parent types
 * next and the default icon last; the list overload calls it once per distinct name. Failures are
 * logged rather than thrown.
 */
package com.lanvebex.SNResourceServices;

import com.lanvebex.vocabulary_itfs.IVocabularyAccess;
import com.lanvebex.vocabulary_itfs.VocabularyManager;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.FrameworkUtil;

import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import matrix.db.BusinessType;
import matrix.db.Context;
import matrix.util.StringList;

public class SNResourceServices
{
  private static final Logger _log = Logger.getLogger("com.lanvebex.SNResourceServices");

  /**
   * Default icon names are loaded lazily, once per size, and kept in these static fields for every
   * later call; nothing in this class resets them.
   */
  private static String _defaultSmallIconName = "";
  private static String _defaultLargeIconName = "";

  private static String RSC_SMALL_ICONS_LOCATION_PATH = "/snresources/images/icons/small/";
  private static String RSC_LARGE_ICONS_LOCATION_PATH = "/snresources/images/icons/large/";
  private static String RSC_DEFAULT_ICONS_LOCATION_PATH = "/common/images/";

  /**
   * Bundle base names, also reused as the first segment of every key looked up in them.
   */
  private static String RSC_ICON_PROPERTY_FILENAME = "x3DSpaceResources";
  private static String RSC_NLS_PROPERTY_FILENAME = "x3DSpaceNlsResources";
  private static String RSC_KEY_SEPARATOR = ".";

  private static String BUSTYPE_PREDICATE = "ds6w:what/ds6w:businessType";
  private static String TYPE_PREDICATE = "ds6w:what/ds6w:type";
  private static String POLICY_PREDICATE = "ds6w:what/ds6w:policy";
  private static String MATURITY_PREDICATE = "ds6w:what/ds6w:status";

  private static String TYPE_KEY = "Type";
  private static String POLICY_KEY = "Policy";
  private static String MATURITY_KEY = "State";
  private static String ATTRIBUTE_KEY = "Attribute";
  private static String INTERFACE_KEY = "Interface";
  private static String ENUM_KEY = "Range";

  /**
   * Selects the key segment used by both NLS lookups, for example TYPE adds "Type" and MATURITY
   * adds "State".
   */
  public enum SNResourceType
  {
    TYPE,
    ATTRIBUTE,
    POLICY,
    INTERFACE,
    MATURITY,
    ENUM
  }

  public enum SNIconSize
  {
    SMALL,
    LARGE
  }

  /**
   * Return the NLS value related to predicate, value and locale
   * @param context
   * @param predicate
   * @param value
   * @param typeName
   * @param locale
   * @return the NLS value related to predicate, value and locale
   */
  public static String getNLSValue(Context context, String predicate, String value, String typeName, Locale locale)
  {
    // Stays empty when the predicate is not a ds6w one or any call fails.
    String result = "";

    try 
    {
      if (predicate.startsWith("ds6w:")) 
      {
        // The last path segment is the vocabulary term, so "ds6w:what/ds6w:status" gives
        // "ds6w:status".
        String[] token = predicate.split("/");
        String name = token[token.length - 1];

        IVocabularyAccess vocabularyAccess = VocabularyManager.getVocabularyAccess();
        
        // Only a status predicate with a non-blank value asks for that value's label; if it has
        // none, the generic label for the term and type is used instead.
        if(null != value && !value.trim().isEmpty() && name.equals("ds6w:status"))
        {
          result = vocabularyAccess.getNLSForValue(context, name, typeName, value, locale);
          
          if(result.isEmpty())
          {
            result = vocabularyAccess.getNLSForValue(context, name, typeName, locale);
          }
        }
        else
        {
          result = vocabularyAccess.getNLSForValue(context, name, typeName, locale);  
        }
        
        // Fall back to the parent type's NLS value when the type has none
        if(name.equals("ds6w:type") && (result.isEmpty() || result.startsWith("emxFramework."))) {
          // Recursion passes an empty value, so parent lookups take the generic branch and keep
          // climbing first parents until a label is found or a type has no parents.
          BusinessType type = new BusinessType(typeName, context.getVault());
          if(type != null) 
          {
            StringList parents = type.getParents(context);
            String parentName = "";
            if(parents.size() > 0){
              parentName = parents.elementAt(0);
              if(parentName != null) {
                result = getNLSValue(context, predicate, "", parentName, locale);
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      _log.severe("Error getting NLS value : " + e.toString());
    }
    
    // Unresolved keys and raw vocabulary terms are turned into empty strings, so callers never
    // show a key as a label.
    if(result.startsWith("emxFramework.") || result.startsWith("ds6w:")) 
    {
        result = "";
    }
    
    return result;
  }

  public static String getNLSValue(Context context, SNResourceType type, String name, Locale locale)
  {
    // Empty is returned when the name is null or empty or the locale is null.
    String result = "";

    try
    {
      if ((name != null) && (name.length() > 0) && (locale != null))
      {
        String key = RSC_NLS_PROPERTY_FILENAME + RSC_KEY_SEPARATOR;
        if (type.equals(SNResourceType.TYPE)) {
          key = key + TYPE_KEY;
        } else if (type.equals(SNResourceType.POLICY)) {
          key = key + POLICY_KEY;
        } else if (type.equals(SNResourceType.INTERFACE)) {
          key = key + INTERFACE_KEY;
        } else if (type.equals(SNResourceType.ATTRIBUTE)) {
          key = key + ATTRIBUTE_KEY;
        } else if(type.equals(SNResourceType.MATURITY)) {
          key = key + MATURITY_KEY;
        } else if(type.equals(SNResourceType.ENUM)){
          key = key + ENUM_KEY;
        }
        
        // For example TYPE with name "Part" gives the key "x3DSpaceNlsResources.Type.Part".
        String fullKey = key + RSC_KEY_SEPARATOR + name;
        result = EnoviaResourceBundle.getProperty(context, RSC_NLS_PROPERTY_FILENAME, locale, fullKey);

        // The bundle returns the key itself when no entry exists
        if (result.compareTo(fullKey) == 0) {
          result = "";  
          // The admin translation becomes the result whether or not it resolves.
          result = getEmxNLSValue(context, type, name, locale);
        }
      }
    }
    catch (Exception e)
    {
      _log.severe("Error getting NLS value : " + e.toString());
    }

    return result;
  }

  public static String getEmxNLSValue(Context context, SNResourceType type, String name, Locale locale)
  {
    String result = "";
    // Same key words as the enum-based lookup but without the bundle prefix, passed as the admin
    // kind to getAdminI18NString.
    String key = "";

    try {
      if (type.equals(SNResourceType.TYPE)) {
        key = TYPE_KEY;
      } else if (type.equals(SNResourceType.POLICY)) {
        key = POLICY_KEY;
      } else if (type.equals(SNResourceType.INTERFACE)) {
        key = INTERFACE_KEY;
      } else if (type.equals(SNResourceType.ATTRIBUTE)) {
        key = ATTRIBUTE_KEY;
      } else if (type.equals(SNResourceType.MATURITY)) {
        key = MATURITY_KEY;
      } else if(type.equals(SNResourceType.ENUM)){
        key = ENUM_KEY;
      }
      
      // Only the locale's language is used, and a null locale throws here, which is logged and
      // yields an empty result.
      result = EnoviaResourceBundle.getAdminI18NString(context, key, name, locale.getLanguage());
      
    } catch(Exception e) {
        _log.severe("Error getting NLS value from getEmxNLSValue : " + e.toString());
      }

    return result;
  }

  public static String getTypeIconProperty(Context context, String typeName, SNIconSize size) {
    String iconName = "";
    // Icon bundles are always read with en_US, so icon names do not depend on the caller's locale.
    Locale locale = new Locale("en", "US");
    String locationPath = "";

    if ((size.equals(SNIconSize.SMALL)) || (size.equals(SNIconSize.LARGE))) {
      try {
        if ((null != typeName) && (typeName.length() > 0) && (size != null)) {
          String propertyPrefix = RSC_ICON_PROPERTY_FILENAME;
          if (size.equals(SNIconSize.SMALL)) {
            propertyPrefix = propertyPrefix + ".smallIcon" + ".";
            locationPath = RSC_SMALL_ICONS_LOCATION_PATH;
          } else if (size.equals(SNIconSize.LARGE)) {
            propertyPrefix = propertyPrefix + ".largeIcon" + ".";
            locationPath = RSC_LARGE_ICONS_LOCATION_PATH;
          }

          // The key suffix is the type's admin alias; when no alias is found the result stays
          // empty, with no parent or default fallback.
          String aliasForAdmin = FrameworkUtil.getAliasForAdmin(context, "type", typeName, true);
          if ((null != aliasForAdmin) && (aliasForAdmin.length() > 0)) {
            // For example alias "type_Part" at SMALL gives
            // "x3DSpaceResources.smallIcon.type_Part".
            String propertyKey = propertyPrefix + aliasForAdmin.trim();
            try {
              iconName = EnoviaResourceBundle.getProperty(context, RSC_ICON_PROPERTY_FILENAME, locale, propertyKey);
              // The bundle returns the key itself when no entry exists, which counts as no icon.
              if (iconName.equals(propertyKey)) {
                iconName = "";
              }
            } catch (Exception e) {
              iconName = "";
            }

            if ((null == iconName) || (iconName.length() == 0))
            {
              // No icon for this type: try the parent type, then the default icon
              BusinessType type = new BusinessType(typeName, context.getVault());
              if (type != null) {
                StringList parents = type.getParents(context);
                String parentName = "";
                if(parents.size() > 0){
                  parentName = parents.elementAt(0);
                }
                if(parentName != null) {
                  iconName = getTypeIconProperty(context, parentName, size);
                }
              }
              
              if ((null == iconName) || (iconName.trim().length() == 0)) {
                // The default key ends in "defaultType"; its value is fetched only while the
                // cached field is empty and is then prefixed with the size's folder.
                String defaultKey = propertyPrefix + "defaultType";

                if ((size.equals(SNIconSize.SMALL)) && (_defaultSmallIconName.isEmpty()))
                  _defaultSmallIconName = EnoviaResourceBundle.getProperty(context, RSC_ICON_PROPERTY_FILENAME, locale, defaultKey);
                else if ((size.equals(SNIconSize.LARGE)) && (_defaultLargeIconName.isEmpty())) {
                  _defaultLargeIconName = EnoviaResourceBundle.getProperty(context, RSC_ICON_PROPERTY_FILENAME, locale, defaultKey);
                }
                if (size.equals(SNIconSize.SMALL))
                  iconName = locationPath + _defaultSmallIconName;
                else if (size.equals(SNIconSize.LARGE)) {
                  iconName = locationPath + _defaultLargeIconName;
                }
              }
            } else {
              // Names without an extension get ".png", so "iconPart" becomes
              // "/snresources/images/icons/small/iconPart.png".
              if (!iconName.contains("."))
              {
                iconName = iconName + ".png";
              }

              iconName = locationPath + iconName;
            }
          }
        }
      } catch (Exception e) {
        _log.severe("Error getting type icon name : " + e.toString());
      }
    }

    return iconName;
  }

  /**
   * Returns null for an empty list; a null list or null element throws inside the try, is logged,
   * and leaves null or the map built so far.
   */
  public static Map<String, String> getTypeIconProperty(Context context, List<String> list, SNIconSize size) {
    Map <String, String> result = null;

    try
    {
      if (list.size() > 0) {
        result = new Hashtable <String, String>();
        for (String typeName : list) {
          // Duplicate names are resolved only once; the first result is kept.
          if (!result.containsKey(typeName))
            result.put(typeName, getTypeIconProperty(context, typeName, size));
        }
      }
    }
    catch (Exception e) {
      _log.severe("Error getting type icon name : " + e.toString());
    }

    return result;
  }
}
