// Replacement for the B4A runtime's EditTextWrapper: wraps an android.widget.EditText (single line by default).
package anywheresoftware.b4a.objects;

import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
    public static final int INPUT_TYPE_PHONE = InputType.TYPE_CLASS_PHONE;

    public void Initialize(BA ba, String eventName) {
        EditText e = new EditText(ba.context);
        e.setSingleLine(true);
        setObject(e);
        innerInitialize(ba, eventName);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }
}
