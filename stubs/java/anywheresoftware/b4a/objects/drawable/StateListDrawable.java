// Replacement for the B4A runtime's StateListDrawable: wraps an android StateListDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    /** Shows the drawable when the view is in the state (an android.R.attr state id). */
    public void AddState(int state, Drawable drawable) {
        getObject().addState(new int[]{state}, drawable);
    }
}
