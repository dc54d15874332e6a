// Replacement for the B4A runtime's CanvasWrapper: draws with an android.graphics.Canvas; with its BitmapWrapper and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    /** The Android canvas; public because the app reads it by reflection. */
    public Canvas canvas;

    /** Draws on the view: a bitmap of the view's size, starting with its background, becomes its background. */
    public void Initialize(View view) {
        int w = view.getWidth(), h = view.getHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if ((w <= 0 || h <= 0) && lp != null) {
            w = lp.width;
            h = lp.height;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            old.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** Draws on the given mutable bitmap. */
    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    /** A filled or outlined rectangle; a fully transparent colour clears the area. */
    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        if ((color >>> 24) == 0)
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(rect, p);
    }

    /** Draws the bitmap (or its src part, null for all) into dest, turned by degrees around dest's centre. */
    public void DrawBitmapRotated(Bitmap bmp, Rect src, Rect dest, float degrees) {
        canvas.save();
        canvas.rotate(degrees, dest.exactCenterX(), dest.exactCenterY());
        canvas.drawBitmap(bmp, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
    }

    /** Width in pixels of the text in the typeface at the text size (the unit of a label's TextSize). */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                anywheresoftware.b4a.BA.applicationContext.getResources().getDisplayMetrics()));
        return p.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads the image file (DirAssets: from the app's assets). */
        public void Initialize(String dir, String fileName) throws IOException {
            setObject(decode(dir, fileName));
        }

        /** Wraps an existing bitmap. */
        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }

        /** A new, transparent, drawable bitmap. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        /** Loads the image scaled to width x height, or to fit inside them keeping its proportions. */
        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio)
                throws IOException {
            Bitmap b = decode(dir, fileName);
            if (keepAspectRatio) {
                float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                width = Math.round(b.getWidth() * scale);
                height = Math.round(b.getHeight() * scale);
            }
            setObject(Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true));
        }

        private static Bitmap decode(String dir, String fileName) throws IOException {
            InputStream in = File.OpenInput(dir, fileName).getObject();
            try {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null)
                    throw new IOException("Not an image: " + fileName);
                return b;
            } finally {
                in.close();
            }
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        /** Writes the image to the stream in the format (JPEG, PNG) at the quality (0 to 100). */
        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }

        public int getLeft() {
            return getObject().left;
        }

        public void setLeft(int v) {
            getObject().left = v;
        }

        public int getTop() {
            return getObject().top;
        }

        public void setTop(int v) {
            getObject().top = v;
        }

        public int getRight() {
            return getObject().right;
        }

        public void setRight(int v) {
            getObject().right = v;
        }

        public int getBottom() {
            return getObject().bottom;
        }

        public void setBottom(int v) {
            getObject().bottom = v;
        }

        public int getWidth() {
            return getObject().width();
        }

        public int getHeight() {
            return getObject().height();
        }

        public int getCenterX() {
            return getObject().centerX();
        }

        public int getCenterY() {
            return getObject().centerY();
        }
    }
}
