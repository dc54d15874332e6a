// Replacement for the B4A runtime's ViewWrapper: the base of the view wrappers. It wires a view's events to the
// subs <event>_click, _longclick, _touch and _focuschanged, and keeps position and size in BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.WeakHashMap;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The id given to the last view made by a wrapper; the activity resets it when it builds its views. */
    public static int lastId;
    private static final WeakHashMap<View, String> eventNames = new WeakHashMap<View, String>();

    /** The event name a view was initialized with (as written by the app), or null. */
    public static String getEventName(View v) {
        return eventNames.get(v);
    }

    protected static void registerEventName(View v, String eventName) {
        if (eventName != null && eventName.length() > 0)
            eventNames.put(v, eventName);
    }

    /** Gives the view its id and event name and wires the events for which the target has a sub. */
    protected void innerInitialize(final BA ba, String eventName) {
        final View v = getObject();
        v.setId(++lastId);
        registerEventName(v, eventName);
        if (eventName == null || eventName.length() == 0)
            return;
        final String ev = eventName.toLowerCase(BA.cul);
        if (ba.subExists(ev + "_click") && !(v instanceof AdapterView)) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ba.raiseEvent2(view, false, ev + "_click", false);
                }
            });
        }
        if (ba.subExists(ev + "_longclick") && !(v instanceof AdapterView)) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ba.raiseEvent2(view, false, ev + "_longclick", false);
                    return true;
                }
            });
        }
        if (ba.subExists(ev + "_touch")) {
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent e) {
                    int action = e.getActionMasked();
                    if (action > MotionEvent.ACTION_MOVE)
                        return true;
                    Object r = ba.raiseEvent2(view, false, ev + "_touch", false, action, e.getX(), e.getY());
                    return !(r instanceof Boolean) || (Boolean) r;
                }
            });
        }
        if (ba.subExists(ev + "_focuschanged")) {
            v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    ba.raiseEvent2(view, false, ev + "_focuschanged", false, hasFocus);
                }
            });
        }
    }

    /** Adds child to parent at the given pixel position and size, taking it from any earlier parent. */
    protected static void addViewTo(ViewGroup parent, View child, int left, int top, int width, int height) {
        if (child.getParent() instanceof ViewGroup)
            ((ViewGroup) child.getParent()).removeView(child);
        parent.addView(child, new BALayout.LayoutParams(left, top, width, height));
    }

    /** The view's BALayout.LayoutParams, made (keeping any width and height) while the view has no other kind. */
    private BALayout.LayoutParams absoluteParams() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        if (lp != null && v.getParent() != null)
            return null;
        BALayout.LayoutParams p = lp == null ? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
        v.setLayoutParams(p);
        return p;
    }

    private ViewGroup.LayoutParams anyParams() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null ? lp : absoluteParams();
    }

    public int getLeft() {
        BALayout.LayoutParams lp = absoluteParams();
        if (lp != null)
            return lp.left;
        ViewGroup.LayoutParams o = getObject().getLayoutParams();
        return o instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) o).leftMargin : getObject().getLeft();
    }

    public void setLeft(int left) {
        BALayout.LayoutParams lp = absoluteParams();
        ViewGroup.LayoutParams o = getObject().getLayoutParams();
        if (lp != null)
            lp.left = left;
        else if (o instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) o).leftMargin = left;
        getObject().setLayoutParams(getObject().getLayoutParams());
    }

    public int getTop() {
        BALayout.LayoutParams lp = absoluteParams();
        if (lp != null)
            return lp.top;
        ViewGroup.LayoutParams o = getObject().getLayoutParams();
        return o instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) o).topMargin : getObject().getTop();
    }

    public void setTop(int top) {
        BALayout.LayoutParams lp = absoluteParams();
        ViewGroup.LayoutParams o = getObject().getLayoutParams();
        if (lp != null)
            lp.top = top;
        else if (o instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) o).topMargin = top;
        getObject().setLayoutParams(getObject().getLayoutParams());
    }

    /** The width given to the view; its laid-out width when it fills or wraps. */
    public int getWidth() {
        ViewGroup.LayoutParams lp = anyParams();
        return lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = anyParams();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = anyParams();
        return lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = anyParams();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /** Replaces the background with a solid colour. */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    /** Padding as left, top, right, bottom in pixels. */
    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public void BringToFront() {
        View v = getObject();
        v.bringToFront();
        if (v.getParent() instanceof View)
            ((View) v.getParent()).invalidate();
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
}
