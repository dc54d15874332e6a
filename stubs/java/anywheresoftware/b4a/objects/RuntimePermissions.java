// Replacement for the B4A runtime's RuntimePermissions: checks and asks Android's dangerous permissions.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    /** The request code of the permission requests; the activity's onRequestPermissionsResult answers them. */
    private static final int REQUEST_CODE = 1;

    /**
     * When the permission is held, {@code Activity_PermissionResult(permission, true)} is raised on ba (posted, so a
     * WaitFor that follows catches it). Else the current activity asks for it, and the activity's
     * onRequestPermissionsResult raises the event with Android's answer; with no activity, the answer is false.
     */
    public void CheckAndRequest(BA ba, String permission) {
        if (isGranted(ba, permission)) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
            return;
        }
        Activity a = ba.activity;
        if (a == null && ba.getActivityBA() != null)
            a = ba.getActivityBA().activity;
        if (a == null)
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, false);
        else
            a.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    private static boolean isGranted(BA ba, String permission) {
        return ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
