// Replacement for the B4A runtime's DateTime: times as milliseconds since 1970 (ticks), in the default time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    /** The wall clock at the start, moved on by the app's own clock (the main Looper's uptime). */
    private static final long bootTime = System.currentTimeMillis() - android.os.SystemClock.uptimeMillis();

    public static long getNow() {
        return bootTime + android.os.SystemClock.uptimeMillis();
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
