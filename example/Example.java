// Prints, in a language, the labels and icons of some types. Run after the README's test command:
// java -cp target/classes:stubs/target/classes:example example/Example.java <language> <state> <type>...
import com.lanvebex.SNResourceServices.SNResourceServices;
import com.lanvebex.SNResourceServices.SNResourceServices.SNIconSize;
import com.lanvebex.SNResourceServices.SNResourceServices.SNResourceType;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import matrix.db.Context;

public class Example
{
  /**
   * Reads the language from args[0], a state from args[1] and type names from args[2] on, then
   * prints one line per type and a final map of small icons.
   */
  public static void main(String[] args)
  {
    // One Context is made here and passed to every lookup below.
    Context context = new Context();
    // Only a language is set, with no country, e.g. "de".
    Locale locale = new Locale(args[0]);
    // With fewer than two arguments this throws; with exactly two, the list is empty and only the
    // final line prints.
    List<String> types = Arrays.asList(args).subList(2, args.length);
    for (String type : types)
    {
      // The status label passes args[1] as the state value, while the type label passes an empty
      // value.
      System.out.println(type + ": label '" + SNResourceServices.getNLSValue(context, SNResourceType.TYPE, type, locale)
          + "', admin '" + SNResourceServices.getEmxNLSValue(context, SNResourceType.TYPE, type, locale)
          + "', ds6w:type '" + SNResourceServices.getNLSValue(context, "ds6w:what/ds6w:type", "", type, locale)
          + "', ds6w:status '" + SNResourceServices.getNLSValue(context, "ds6w:what/ds6w:status", args[1], type, locale)
          + "', icons '" + SNResourceServices.getTypeIconProperty(context, type, SNIconSize.SMALL)
          + "' '" + SNResourceServices.getTypeIconProperty(context, type, SNIconSize.LARGE) + "'");
    }
    // For an empty type list the tests expect null from this call, so "small icons: null" prints.
    System.out.println("small icons: " + SNResourceServices.getTypeIconProperty(context, types, SNIconSize.SMALL));
  }
}
