// Stand-in for the platform's vocabulary interface: labels of predicates and of their values.
package com.lanvebex.vocabulary_itfs;

import java.util.Locale;

import matrix.db.Context;

public interface IVocabularyAccess
{
  String getNLSForValue(Context context, String predicate, String typeName, Locale locale);

  String getNLSForValue(Context context, String predicate, String typeName, String value, Locale locale);
}
