// Replacement for the add-on TouchImageView library's TouchImageViewWrapper: an ImageView whose bitmap is placed by
// a Matrix. Dragging pans it (at most TranslatePadding beyond the view's edges), pinching zooms it between
// MinScale and MaxScale times the scale at which the bitmap fits the view, and a tap raises <event>_click(x, y)
// with the tap's position in the view.
package uk.co.martinpearman.b4a.touchimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class TouchImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        TouchImageView v = new TouchImageView(ba.context, ba, eventName.toLowerCase(BA.cul) + "_click");
        v.setId(++lastId);
        registerEventName(v, eventName);
        setObject(v);
    }

    private TouchImageView view() {
        return (TouchImageView) getObject();
    }

    public void setMinScale(float scale) {
        view().minScale = scale;
    }

    public void setMaxScale(float scale) {
        view().maxScale = scale;
    }

    /** How far, in pixels, a drag may move the bitmap beyond the view's edges. */
    public void setTranslatePadding(int padding) {
        view().translatePadding = padding;
    }

    /** The gravity of the background image. */
    public void setGravity(int gravity) {
        view().backgroundGravity = gravity;
        if (view().getBackground() instanceof BitmapDrawable)
            ((BitmapDrawable) view().getBackground()).setGravity(gravity);
    }

    public void SetBackgroundImage(Bitmap bmp) {
        BitmapDrawable d = pixelDrawable(view(), bmp);
        d.setGravity(view().backgroundGravity);
        view().setBackground(d);
    }

    /** Shows bmp at its pixel size from the top left corner. */
    public void SetBitmap(BA ba, Bitmap bmp) {
        view().setImageDrawable(pixelDrawable(view(), bmp));
        view().matrix.reset();
        view().apply();
    }

    /** Where the bitmap lies in the view now, in view pixels. */
    public CanvasWrapper.RectWrapper GetDestRect() {
        RectF r = view().destRect();
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.RectWrapper(),
                new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom)));
    }

    /** Places the bitmap's src rect onto the view's dst rect; scaleToFit is a Matrix.ScaleToFit name (CENTER, START ...). */
    public void ScaleSrcRectToDestRect(Rect src, Rect dst, String scaleToFit) {
        view().matrix.setRectToRect(new RectF(src), new RectF(dst), Matrix.ScaleToFit.valueOf(scaleToFit));
        view().apply();
    }

    /** Scales the bitmap about the point (x, y) of the bitmap, before the current placement. */
    public void PreScale(float scale, int x, int y) {
        view().matrix.preScale(scale, scale, x, y);
        view().apply();
    }

    private static BitmapDrawable pixelDrawable(ImageView v, Bitmap bmp) {
        BitmapDrawable d = new BitmapDrawable(v.getResources(), bmp);
        d.setTargetDensity(bmp.getDensity());
        return d;
    }

    static class TouchImageView extends ImageView {
        final Matrix matrix = new Matrix();
        float minScale = 1;
        float maxScale = 4;
        int translatePadding;
        int backgroundGravity = Gravity.FILL;
        private final BA ba;
        private final String clickEvent;
        private final ScaleGestureDetector scaler;
        private final int touchSlop;
        private float lastX, lastY, downX, downY;
        private float tapX = -1, tapY = -1;
        private boolean dragged;

        TouchImageView(Context context, BA ba, String clickEvent) {
            super(context);
            this.ba = ba;
            this.clickEvent = clickEvent;
            setScaleType(ScaleType.MATRIX);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    zoom(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                    return true;
                }
            });
        }

        void apply() {
            setImageMatrix(matrix);
        }

        RectF destRect() {
            Drawable d = getDrawable();
            RectF r = d == null ? new RectF() : new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(r);
            return r;
        }

        private void zoom(float factor, float fx, float fy) {
            Drawable d = getDrawable();
            if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0)
                return;
            float fit = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
            float[] v = new float[9];
            matrix.getValues(v);
            float now = v[Matrix.MSCALE_X];
            float wanted = Math.max(minScale * fit, Math.min(maxScale * fit, now * factor));
            matrix.postScale(wanted / now, wanted / now, fx, fy);
            keepInBounds();
        }

        /** Moves the bitmap back so that it leaves at most translatePadding of the view uncovered, or free. */
        private void keepInBounds() {
            RectF r = destRect();
            matrix.postTranslate(clampShift(r.left, r.width(), getWidth()), clampShift(r.top, r.height(), getHeight()));
            apply();
        }

        private float clampShift(float start, float length, int viewLength) {
            float p = translatePadding;
            float lo = Math.min(viewLength - length - p, -p);
            float hi = Math.max(p, viewLength - length + p);
            return Math.max(lo, Math.min(hi, start)) - start;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            scaler.onTouchEvent(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = lastY = e.getY();
                    dragged = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    dragged = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.hypot(e.getX() - downX, e.getY() - downY) > touchSlop)
                        dragged = true;
                    if (dragged && e.getPointerCount() == 1 && !scaler.isInProgress()) {
                        matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
                        keepInBounds();
                    }
                    lastX = e.getX();
                    lastY = e.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (!dragged) {
                        tapX = e.getX();
                        tapY = e.getY();
                        performClick();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        /** Raises the click event at the last tap (the view's centre when it has not been tapped). */
        @Override
        public boolean performClick() {
            super.performClick();
            int x = Math.round(tapX < 0 ? getWidth() / 2f : tapX);
            int y = Math.round(tapY < 0 ? getHeight() / 2f : tapY);
            tapX = tapY = -1;
            ba.raiseEvent2(this, false, clickEvent, false, x, y);
            return true;
        }
    }
}
