// Replacement for the DateUtils library module (b4a.example.dateutils): a static code module in the generated style.
package b4a.example;

import java.text.DateFormatSymbols;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

public class dateutils {
    /** The months' names in the device's language, January first; set by the process globals. */
    public static String[] _monthnames;

    public static String _process_globals() throws Exception {
        _monthnames = new DateFormatSymbols().getMonths();
        return "";
    }

    /** The name of the month of the ticks (local time), e.g. "March". */
    public static String _getmonthname(BA _ba, long _ticks) throws Exception {
        return _monthnames[DateTime.GetMonth(_ticks) - 1];
    }
}
