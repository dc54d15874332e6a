// Replacement for the B4A runtime's LayoutBuilder: loads the app's layout files (a plain line format, below),
// then runs the layout's designer script (designerscripts.LS_<layout name lower-cased>.LS_general).
//
// Layout file format (assets/<name>.bal, UTF-8, one entry a line; blank lines and lines starting with # are
// skipped):
//   variant <width> <height> <scale>        the size the layout was designed for, in dip, and its scale
//                                           (320 480 1 when the file has no such line)
//   <wrapper> <name> <event> <left> <top> <width> <height> [text]
// <wrapper> is a class of anywheresoftware.b4a.objects (ImageViewWrapper, LabelWrapper, PanelWrapper ...),
// <event> the event name given to Initialize ("-" for none), positions and sizes are in dip (multiplied by the
// device scale), a width or height of -1 fills the parent; [text], the rest of the line, is a text view's text.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    /** The parent's size and the file's variant, of the layout being loaded (scaleAll compares them). */
    private static final LayoutValues screen = new LayoutValues();
    private static final LayoutValues variant = new LayoutValues();

    /** A view of the layout being loaded, as the designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales the position, size and text size of every view by 1 + rate * (s - 1), s being the parent's
     * width + height in dip over the variant's: views grow on larger screens, by the share the rate gives.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double s = (screen.Width + screen.Height) / (double) screen.Scale
                / ((variant.Width + variant.Height) / (double) variant.Scale);
        double f = 1 + scaleRate * (s - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.setLeft((int) Math.round(vw.getLeft() * f));
            vw.setTop((int) Math.round(vw.getTop() * f));
            View view = vw.getObject();
            if (view.getLayoutParams().width >= 0)
                vw.setWidth((int) Math.round(vw.getWidth() * f));
            if (view.getLayoutParams().height >= 0)
                vw.setHeight((int) Math.round(vw.getHeight() * f));
            if (view instanceof TextView)
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) view).getTextSize() * f));
        }
    }

    /**
     * Builds the views of the layout file into parent: each is made by its wrapper's Initialize(ba, event) (so
     * its events reach ba's target), added, and stored in the field _<name lower-cased> of ba's target (or a
     * static field of the module ba.className when there is no target object); then the designer script runs.
     * The name may be given with or without ".bal".
     */
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String file = name.toLowerCase(BA.cul).endsWith(".bal") ? name : name + ".bal";
        String layout = file.substring(0, file.length() - 4).toLowerCase(BA.cul);
        float scale = BALayout.getDeviceScale();
        Object target = ba.eventsTarget;
        Class<?> targetClass = target != null ? target.getClass() : Class.forName(ba.className);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        variant.Width = 320;
        variant.Height = 480;
        variant.Scale = 1;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(file),
                StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#"))
                    continue;
                String[] p = line.split("\\s+", 8);
                if (p[0].equals("variant")) {
                    variant.Width = Integer.parseInt(p[1]);
                    variant.Height = Integer.parseInt(p[2]);
                    variant.Scale = Float.parseFloat(p[3]);
                    continue;
                }
                ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + p[0])
                        .getDeclaredConstructor().newInstance();
                vw.getClass().getMethod("Initialize", BA.class, String.class).invoke(vw, ba, p[2].equals("-") ? "" : p[2]);
                View view = vw.getObject();
                parent.addView(view, new BALayout.LayoutParams(dip(p[3], scale), dip(p[4], scale), dip(p[5], scale),
                        dip(p[6], scale)));
                if (p.length > 7 && vw instanceof TextViewWrapper)
                    ((TextViewWrapper<?>) vw).setText(p[7]);
                setField(targetClass, target, "_" + p[1].toLowerCase(BA.cul), vw);
                views.put(p[1].toLowerCase(BA.cul), new ViewWrapperAndAnchor(vw));
            }
        }
        screen.Width = size(parent.getLayoutParams() == null ? -1 : parent.getLayoutParams().width, parent.getWidth());
        screen.Height = size(parent.getLayoutParams() == null ? -1 : parent.getLayoutParams().height, parent.getHeight());
        screen.Scale = scale;
        Class<?> script;
        try {
            script = Class.forName(BA.packageName + ".designerscripts.LS_" + layout);
        } catch (ClassNotFoundException e) {
            return;
        }
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, screen.Width, screen.Height, screen.Scale);
    }

    private static int dip(String value, float scale) {
        int d = Integer.parseInt(value);
        return d < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(d * scale);
    }

    private static int size(int given, int laidOut) {
        return given >= 0 ? given : laidOut;
    }

    /** Stores the view, in a wrapper of the field's type, in the field if the target class has it. */
    @SuppressWarnings("unchecked")
    private static void setField(Class<?> cls, Object target, String fieldName, ViewWrapper<?> vw) throws Exception {
        Field f = null;
        for (Class<?> c = cls; c != null && f == null; c = c.getSuperclass()) {
            try {
                f = c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // looked up in the superclass next
            }
        }
        if (f == null)
            return;
        f.setAccessible(true);
        Object value = vw;
        if (!f.getType().isInstance(vw)) {
            ObjectWrapper<Object> w = (ObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(vw.getObject());
            value = w;
        }
        f.set(target, value);
    }
}
