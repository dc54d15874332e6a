// Replacement for the X2 game framework's sprite graphic cache (not in the repo): named graphics with their
// frames, and their rotated / flipped copies made on first use, as bitmapcreator._compressedbc.
package com.garlefen.countryjam;

import android.graphics.Bitmap;
import android.graphics.Rect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example.bitmapcreator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class x2graphiccache extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.x2graphiccache");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** A named graphic: its frames, whether rotated copies are smoothed, and the angle step of the copies. */
    public static class _cachedgraphic {
        public boolean IsInitialized;
        public ArrayList<Bitmap> Frames;
        public boolean AntiAlias;
        public int AngleInterval;
        public HashMap<String, bitmapcreator._compressedbc> Copies;

        public void Initialize() {
            IsInitialized = true;
            Frames = new ArrayList<Bitmap>();
            AntiAlias = false;
            AngleInterval = 1;
            Copies = new HashMap<String, bitmapcreator._compressedbc>();
        }
    }

    /** Graphics whose larger side is above this many pixels are rotated without smoothing. */
    public int _max_size_for_antialias = 0;
    public HashMap<String, _cachedgraphic> _graphics = null;

    public String _class_globals() throws Exception {
        _max_size_for_antialias = 300;
        _graphics = new HashMap<String, _cachedgraphic>();
        return "";
    }

    public String _initialize(BA _ba, x2utils _x2utils) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /** Stores (or replaces) the graphic: a list of bitmaps, one per frame. Copies are made every angleInterval degrees. */
    public String _putgraphic2(String _name, List _bitmaps, boolean _antialias, int _angleinterval) throws Exception {
        _cachedgraphic g = new _cachedgraphic();
        g.Initialize();
        for (int i = 0; i < _bitmaps.getSize(); i++) {
            Object o = _bitmaps.Get(i);
            g.Frames.add((Bitmap) (o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o));
        }
        g.AntiAlias = _antialias;
        g.AngleInterval = Math.max(1, _angleinterval);
        _graphics.put(_name.toLowerCase(BA.cul), g);
        return "";
    }

    /** Frame index of the graphic turned clockwise by degrees (to the nearest step) and flipped. */
    public bitmapcreator._compressedbc _getgraphic2(String _name, int _index, int _degrees, boolean _fliphorizontal,
                                                  boolean _flipvertical) throws Exception {
        _cachedgraphic g = _graphics.get(_name.toLowerCase(BA.cul));
        if (g == null)
            throw new RuntimeException("Graphic not found: " + _name);
        int angle = Math.round(Math.floorMod(_degrees, 360) / (float) g.AngleInterval) * g.AngleInterval % 360;
        String key = _index + "/" + angle + "/" + _fliphorizontal + "/" + _flipvertical;
        bitmapcreator._compressedbc c = g.Copies.get(key);
        if (c != null)
            return c;
        Bitmap src = g.Frames.get(_index);
        double rad = Math.toRadians(angle);
        double cos = Math.abs(Math.cos(rad)), sin = Math.abs(Math.sin(rad));
        int w = (int) Math.ceil(src.getWidth() * cos + src.getHeight() * sin);
        int h = (int) Math.ceil(src.getWidth() * sin + src.getHeight() * cos);
        bitmapcreator bc = new bitmapcreator();
        bc._initialize(ba, w, h);
        boolean smooth = g.AntiAlias && Math.max(src.getWidth(), src.getHeight()) <= _max_size_for_antialias;
        bc._drawrotatedbitmap(src, angle, _fliphorizontal, _flipvertical, smooth);
        c = bc._extractcompressedbc(new Rect(0, 0, bc._mwidth, bc._mheight));
        g.Copies.put(key, c);
        return c;
    }
}
