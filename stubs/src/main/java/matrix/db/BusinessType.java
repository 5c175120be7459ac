// Stand-in for the platform's matrix.db.BusinessType. The schema is read from schema.properties on
// the classpath, one line a type: <type>=<parent type>, empty for a root type.
package matrix.db;

import java.util.ResourceBundle;

import matrix.util.StringList;

public class BusinessType
{
  private final String _name;

  public BusinessType(String name, String vault)
  {
    _name = name;
  }

  /**
   * The parent type, or an empty list for a root type. A type that the schema lacks throws.
   */
  public StringList getParents(Context context)
  {
    StringList parents = new StringList();
    String parent = ResourceBundle.getBundle("schema").getString(_name);
    if (!parent.isEmpty())
      parents.add(parent);
    return parents;
  }
}
