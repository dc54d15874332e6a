// Replacement for the B4A runtime's DateTime: times as milliseconds since 1970 (ticks), in the default time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    /** The wall clock when the process started, then running on with the main Looper's clock (the app's time). */
    private static final long start = System.currentTimeMillis() - android.os.SystemClock.uptimeMillis();

    public static long getNow() {
        return start + android.os.SystemClock.uptimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    /** Ticks of the date in the text, read with the current date format. */
    public static long DateParse(String date) throws ParseException {
        return dateFormat.parse(date).getTime();
    }

    /** Month of the ticks, 1 to 12. */
    public static int GetMonth(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(Calendar.MONTH) + 1;
    }
}
