// Replacement for the B4A runtime's ActivityWrapper: wraps the activity's root BALayout (ba.vg) or another
// BALayout used in its place; its events are raised as activity_touch and such.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    /** Wraps the activity's layout again and wires its events. */
    public void reinitializeForShell(BA ba, String name) {
        setObject((BALayout) ba.vg);
        innerInitialize(ba, name);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addViewTo(getObject(), view, left, top, width, height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    /** Builds the views of the layout file into this layout; see LayoutBuilder.loadLayout. */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, getObject());
    }

    /** The intent that started the activity. */
    public IntentWrapper GetStartingIntent() {
        return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), ((Activity) getObject().getContext()).getIntent());
    }
}
