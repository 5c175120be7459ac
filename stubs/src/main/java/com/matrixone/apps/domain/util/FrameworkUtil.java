// Stand-in for the platform's FrameworkUtil: symbolic names of the types in schema.properties.
package com.matrixone.apps.domain.util;

import java.util.ResourceBundle;

import matrix.db.Context;

public class FrameworkUtil
{
  /**
   * "<kind>_<name without spaces>", e.g. "type_Part", for a type that the schema holds; "" else.
   */
  public static String getAliasForAdmin(Context context, String kind, String name, boolean cached)
  {
    return ResourceBundle.getBundle("schema").containsKey(name) ? kind + "_" + name.replace(" ", "") : "";
  }
}
