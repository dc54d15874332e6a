// Replacement for the B4A runtime's Common: the language's keywords as static members, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final double PI = Math.PI;
    /** Pixels per dip of the display. */
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;

    public static final anywheresoftware.b4a.keywords.constants.Colors Colors =
            new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity =
            new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse =
            new anywheresoftware.b4a.keywords.constants.DialogResponse();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface =
            new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();

    private static final Random random = new Random();

    // ---- sizes
    private static DisplayMetrics metrics(BA ba) {
        return ba.context.getResources().getDisplayMetrics();
    }

    /** The root layout of the BA's activity (or of the current activity for a process BA), may be null. */
    private static android.view.ViewGroup rootOf(BA ba) {
        if (ba.vg != null)
            return ba.vg;
        BA a = ba.getActivityBA();
        return a == null ? null : a.vg;
    }

    /** percent of the activity's width, in pixels (of the display's width before the first layout). */
    public static int PerXToCurrent(float percent, BA ba) {
        android.view.ViewGroup vg = rootOf(ba);
        int w = vg == null ? 0 : vg.getWidth();
        if (w == 0)
            w = metrics(ba).widthPixels;
        return (int) (w * percent / 100);
    }

    /** percent of the activity's height, in pixels (of the display's height before the first layout). */
    public static int PerYToCurrent(float percent, BA ba) {
        android.view.ViewGroup vg = rootOf(ba);
        int h = vg == null ? 0 : vg.getHeight();
        if (h == 0)
            h = metrics(ba).heightPixels;
        return (int) (h * percent / 100);
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    /** The display's size in pixels and its scale (pixels per dip). */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    // ---- bitmaps
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                                                               boolean keepAspectRatio) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
        return b;
    }

    // ---- dialogs, toasts, log
    /** A modal message box with an OK button. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox.show(ba, message, title, "OK", "", "", null);
    }

    /** A modal message box; returns DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
                              String negative, Bitmap icon, BA ba) {
        return Msgbox.show(ba, message, title, positive, cancel, negative, icon);
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        Msgbox.showProgress(ba, text);
    }

    public static void ProgressDialogHide() {
        Msgbox.hideProgress();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    // ---- events and resumable subs
    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper e = new ExceptionWrapper();
        e.setObject(ba.getLastException());
        return e;
    }

    /** The resumable sub continues when the event is raised (by that sender, if one is given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        Object s = senderFilter;
        while (s instanceof ObjectWrapper)
            s = ((ObjectWrapper<?>) s).getObject();
        if (s instanceof BA.ResumableSub)
            ((BA.ResumableSub) s).waitForBA = ba;
        ba.waitFor(event, rs, senderFilter);
    }

    /** The resumable sub continues after ms milliseconds, from the main Looper; Sleep(0) at the next frame (16 ms), after the queued messages. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resume(rs, ba, null);
            }
        }, ms > 0 ? ms : 16);
    }

    private static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises rs's Complete event (with the value) for the sub waiting for it. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                if (rs.waitForBA != null)
                    rs.waitForBA.raiseEvent2(rs, true, "complete", false, value);
            }
        });
    }

    /** Calls the sub of the component (a module's class, or a class instance) later, from the main Looper. */
    public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                BA target = componentBA(component);
                if (target != null) {
                    target.raiseEvent2(null, true, sub, true);
                } else {
                    BA.LogError("CallSubDelayed: " + component + " is not running; " + sub + " not called.");
                }
            }
        });
    }

    /** The BA that raises a component's subs: a module's static processBA, or a class instance's BA. */
    private static BA componentBA(Object component) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        if (component instanceof Class) {
            try {
                return (BA) ((Class<?>) component).getField("processBA").get(null);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("Not a component: " + component);
    }

    /** Starts an activity from an intent. */
    public static void StartActivity(BA ba, Object activity) {
        Activity act = Msgbox.activityOf(ba);
        Context ctx = act != null ? act : BA.applicationContext;
        Intent i = toIntent(activity);
        if (act == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    private static Intent toIntent(Object o) {
        while (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObject();
        if (o instanceof Intent)
            return (Intent) o;
        throw new IllegalArgumentException("Not an intent: " + o);
    }

    // ---- maths
    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static double Sin(double radians) {
        return Math.sin(radians);
    }

    public static double Cos(double radians) {
        return Math.cos(radians);
    }

    public static double ASin(double value) {
        return Math.asin(value);
    }

    public static double ATan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static long Round(double n) {
        return Math.round(n);
    }

    /** n rounded to the number of decimal places. */
    public static double Round2(double n, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(n * shift) / shift;
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    // ---- text
    /** True when the text reads as a number (as Double.parseDouble takes it). */
    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The number with at least minInt integer digits and at most maxFrac decimals, digits grouped. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        return NumberFormat2(number, minInt, maxFrac, 0, true);
    }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        NumberFormat f = NumberFormat.getNumberInstance(BA.cul);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(number);
    }

    /** The value of a smart string's placeholder: "" as text, "a.b" as NumberFormat(value, a, b). */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0)
            return BA.ObjectToString(value);
        String[] p = format.split("\\.");
        int minInt = Integer.parseInt(p[0]);
        int maxFrac = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        return NumberFormat(BA.ObjectToNumber(value), minInt, maxFrac);
    }

    /** The array's items as a List (of a fixed size). */
    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(Arrays.asList(array));
        return l;
    }

    // ---- wrappers
    /** The resumable sub that a sub returns, to wait for its Complete event. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /** The last exception caught by a Try block. */
    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
    }
}
