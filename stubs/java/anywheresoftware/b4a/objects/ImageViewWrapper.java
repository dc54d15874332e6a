// Replacement for the B4A runtime's ImageViewWrapper: wraps an android.widget.ImageView whose bitmap is drawn
// inside the view by its gravity (FILL stretches it, CENTER centres it unscaled).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        ImageView iv = new ImageView(ba.context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        setObject(iv);
        setBitmap(null);
        innerInitialize(ba, eventName);
    }

    /** The shown bitmap, or null. */
    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** Shows bmp (pixel for pixel when not stretched), keeping the gravity set before. */
    public void setBitmap(Bitmap bmp) {
        ImageView iv = getObject();
        Drawable old = iv.getDrawable();
        int gravity = old instanceof BitmapDrawable ? ((BitmapDrawable) old).getGravity() : Gravity.FILL;
        BitmapDrawable d = new BitmapDrawable(iv.getResources(), bmp);
        if (bmp != null)
            d.setTargetDensity(bmp.getDensity());
        d.setGravity(gravity);
        iv.setImageDrawable(d);
    }

    public void setGravity(int gravity) {
        ImageView iv = getObject();
        Drawable d = iv.getDrawable();
        if (!(d instanceof BitmapDrawable))
            iv.setImageDrawable(d = new BitmapDrawable(iv.getResources(), (Bitmap) null));
        ((BitmapDrawable) d).setGravity(gravity);
        iv.invalidate();
    }
}
