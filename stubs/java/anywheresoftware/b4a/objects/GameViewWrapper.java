// Replacement for the B4A runtime's GameViewWrapper: a view that draws its list of BitmapData (each bitmap
// stretched into its DestRect, turned by Rotate degrees about the rect's centre) whenever it is invalidated.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;

public class GameViewWrapper extends ViewWrapper<View> {
    public void Initialize(BA ba, String eventName) {
        setObject(new GameView(ba.context));
        innerInitialize(ba, eventName);
    }

    /** The live list of BitmapData drawn by the view, in drawing order. */
    public List getBitmapsData() {
        return AbsObjectWrapper.ConvertToWrapper(new List(), ((GameView) getObject()).data);
    }

    /** One bitmap to draw, where and how. */
    public static class BitmapData {
        public CanvasWrapper.BitmapWrapper Bitmap = new CanvasWrapper.BitmapWrapper();
        public CanvasWrapper.RectWrapper DestRect = new CanvasWrapper.RectWrapper();
        public int Rotate;
    }

    static class GameView extends View {
        final ArrayList<Object> data = new ArrayList<Object>();
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

        GameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Object o : data) {
                BitmapData bd = (BitmapData) o;
                if (bd.Bitmap == null || !bd.Bitmap.IsInitialized() || bd.DestRect == null || !bd.DestRect.IsInitialized())
                    continue;
                Rect dst = bd.DestRect.getObject();
                canvas.save();
                if (bd.Rotate != 0)
                    canvas.rotate(bd.Rotate, dst.exactCenterX(), dst.exactCenterY());
                canvas.drawBitmap(bd.Bitmap.getObject(), null, dst, paint);
                canvas.restore();
            }
        }
    }
}
