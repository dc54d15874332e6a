// Replacement for the B4A runtime's B4XViewWrapper: the cross-platform view wrapper, here over any Android view
// (a ViewGroup where views are added or a layout is loaded).
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends ViewWrapper<View> {
    public static final int TOUCH_ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int TOUCH_ACTION_UP = MotionEvent.ACTION_UP;

    public void AddView(View view, int left, int top, int width, int height) {
        addViewTo((ViewGroup) getObject(), view, left, top, width, height);
    }

    /** Builds the views of the layout file into this view; see LayoutBuilder.loadLayout. */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, (ViewGroup) getObject());
    }

    /** The cross-platform helper object (the app only creates it). */
    public static class XUI {
    }
}
