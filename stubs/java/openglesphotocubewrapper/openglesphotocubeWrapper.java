// PLAIN STAND-IN for the OpenGL photo cube library's view (no cube is drawn): an ImageView showing the first of
// its six face bitmaps; the cube settings are kept and shown in the view's content description.
package openglesphotocubewrapper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.List;

public class openglesphotocubeWrapper extends ViewWrapper<ImageView> {
    private int faces;
    private boolean zoomInOut;
    private float cubeSpeed;
    private float axisX, axisY, axisZ;

    public void Initialize(BA ba, String eventName) {
        ImageView iv = new ImageView(ba.context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setObject(iv);
        innerInitialize(ba, eventName);
        describe();
    }

    /** The six face bitmaps; the stand-in shows the first. */
    public void setSixFaces(List<?> bitmaps) {
        faces = bitmaps.size();
        getObject().setImageBitmap(bitmaps.isEmpty() ? null : (Bitmap) bitmaps.get(0));
        describe();
    }

    public void setZoomInOut(boolean zoomInOut) {
        this.zoomInOut = zoomInOut;
        describe();
    }

    public void setCubeSpeed(float speed) {
        cubeSpeed = speed;
        describe();
    }

    /** The axis the cube turns about. */
    public void RotationPlane(float x, float y, float z) {
        axisX = x;
        axisY = y;
        axisZ = z;
        describe();
    }

    /** Writes the settings into the view's content description (the view may be gone: then only kept). */
    private void describe() {
        if (IsInitialized())
            getObject().setContentDescription("photo cube: " + faces + " faces, speed " + cubeSpeed + ", axis ("
                    + axisX + ", " + axisY + ", " + axisZ + "), zoom in/out " + zoomInOut);
    }
}
