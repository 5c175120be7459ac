// Stand-in for the platform's vocabulary service. Labels come from EnoviaResourceBundle: a type's
// admin translation for ds6w:type, else the predicate's own entry in emxFrameworkStringResource.
package com.lanvebex.vocabulary_itfs;

import com.matrixone.apps.domain.util.EnoviaResourceBundle;

import java.util.Locale;

import matrix.db.Context;

public class VocabularyManager implements IVocabularyAccess
{
  public static IVocabularyAccess getVocabularyAccess()
  {
    return new VocabularyManager();
  }

  /**
   * The label of the predicate, or the predicate itself when it has none; for ds6w:type, the
   * admin translation of the type, or its raw key.
   */
  public String getNLSForValue(Context context, String predicate, String typeName, Locale locale)
  {
    if (predicate.equals("ds6w:type"))
      return EnoviaResourceBundle.getAdminI18NString(context, "Type", typeName, locale.getLanguage());
    return EnoviaResourceBundle.getProperty(context, "emxFrameworkStringResource", locale, predicate);
  }

  /**
   * The admin translation of the state named value; "" when it has none.
   */
  public String getNLSForValue(Context context, String predicate, String typeName, String value, Locale locale)
  {
    String label = EnoviaResourceBundle.getAdminI18NString(context, "State", value, locale.getLanguage());
    return label.startsWith("emxFramework.") ? "" : label;
  }
}
