// Replacement for the B4A runtime's CompoundButtonWrapper: holds the check box wrapper (android.widget.CheckBox).
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
        public void Initialize(BA ba, String eventName) {
            setObject(new CheckBox(ba.context));
            innerInitialize(ba, eventName);
        }

        public boolean getChecked() {
            return getObject().isChecked();
        }
    }
}
