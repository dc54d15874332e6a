// Replacement for the BitmapCreator library class: a drawing surface on a mutable android Bitmap, drawn
// with android.graphics.Canvas; "compressed" graphics are plain bitmap copies.
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bitmapcreator extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.bitmapcreator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** A graphic ready to be drawn: its pixels and the rectangle they fill. */
    public static class _compressedbc {
        public boolean IsInitialized;
        public Bitmap Bmp;
        public Rect TargetRect;

        public void Initialize() {
            IsInitialized = true;
            Bmp = null;
            TargetRect = new Rect();
        }
    }

    /** One graphic to draw: the part SrcRect of Source (a _compressedbc) with its top left at TargetX, TargetY. */
    public static class _drawtask {
        public boolean IsInitialized;
        public Object Source;
        public Rect SrcRect;
        public int TargetX;
        public int TargetY;

        public void Initialize() {
            IsInitialized = true;
            Source = null;
            SrcRect = new Rect();
            TargetX = 0;
            TargetY = 0;
        }
    }

    public int _mwidth = 0;
    public int _mheight = 0;
    public Bitmap _mbitmap = null;
    public Canvas _mcanvas = null;
    public Paint _mpaint = null;

    public String _class_globals() throws Exception {
        _mwidth = 0;
        _mheight = 0;
        _mbitmap = null;
        _mcanvas = null;
        _mpaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        return "";
    }

    /** A transparent surface of width by height pixels. */
    public String _initialize(BA _ba, int _width, int _height) throws Exception {
        innerInitialize(_ba);
        _mwidth = Math.max(1, _width);
        _mheight = Math.max(1, _height);
        _mbitmap = Bitmap.createBitmap(_mwidth, _mheight, Bitmap.Config.ARGB_8888);
        _mcanvas = new Canvas(_mbitmap);
        return "";
    }

    public Bitmap _getbitmap() throws Exception {
        return _mbitmap;
    }

    /** Sets every pixel of the rectangle to the colour, transparent colours included (no blending). */
    public String _fillrect(int _color, Rect _rect) throws Exception {
        Paint p = new Paint();
        p.setColor(_color);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        _mcanvas.drawRect(_rect, p);
        return "";
    }

    /** Clears the surface and draws the bitmap centred on it, rotated clockwise by degrees and flipped. */
    public String _drawrotatedbitmap(Bitmap _bmp, float _degrees, boolean _fliphorizontal, boolean _flipvertical,
                                     boolean _antialias) throws Exception {
        _mbitmap.eraseColor(Color.TRANSPARENT);
        Matrix m = new Matrix();
        m.postTranslate(-_bmp.getWidth() / 2f, -_bmp.getHeight() / 2f);
        m.postScale(_fliphorizontal ? -1 : 1, _flipvertical ? -1 : 1);
        m.postRotate(_degrees);
        m.postTranslate(_mwidth / 2f, _mheight / 2f);
        Paint p = new Paint();
        p.setFilterBitmap(_antialias);
        p.setAntiAlias(_antialias);
        _mcanvas.drawBitmap(_bmp, m, p);
        return "";
    }

    /** A copy of the pixels inside the rectangle, to be drawn later with DrawCompressedBitmap. */
    public _compressedbc _extractcompressedbc(Rect _rect) throws Exception {
        _compressedbc c = new _compressedbc();
        c.Initialize();
        c.Bmp = Bitmap.createBitmap(_mbitmap, _rect.left, _rect.top, _rect.width(), _rect.height());
        c.TargetRect = new Rect(0, 0, _rect.width(), _rect.height());
        return c;
    }

    /** Blends the part srcRect of the graphic onto this surface with its top left at x, y. */
    public String _drawcompressedbitmap(_compressedbc _cbc, Rect _srcrect, int _x, int _y) throws Exception {
        Rect dst = new Rect(_x, _y, _x + _srcrect.width(), _y + _srcrect.height());
        _mcanvas.drawBitmap(_cbc.Bmp, _srcrect, dst, _mpaint);
        return "";
    }

    /** Shows the bitmap in the ImageView, stretched to the view. */
    public String _setbitmaptoimageview(Bitmap _bmp, B4XViewWrapper _imageview) throws Exception {
        ImageView iv = (ImageView) _imageview.getObject();
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!(iv.getDrawable() instanceof BitmapDrawable) || ((BitmapDrawable) iv.getDrawable()).getBitmap() != _bmp)
            iv.setImageBitmap(_bmp);
        else
            iv.invalidate();
        return "";
    }
}
