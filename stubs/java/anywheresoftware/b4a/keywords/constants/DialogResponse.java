// Replacement for the B4A runtime's DialogResponse: a message box's answers, as DialogInterface button ids.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    /** The middle button, or the box closed without a button. */
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
