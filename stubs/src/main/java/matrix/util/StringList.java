// Stand-in for the platform's matrix.util.StringList: a list of strings, read with size() and
// elementAt(int).
package matrix.util;

import java.util.Vector;

public class StringList extends Vector<String>
{
}
