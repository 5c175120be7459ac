// Stand-in for the platform's matrix.db.Context, the caller's session. It opens no connection and
// knows one vault, whose name the stand-ins do not read.
package matrix.db;

public class Context
{
  public String getVault()
  {
    return "vault";
  }
}
