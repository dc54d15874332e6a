// Replacement for the X2 game framework's sound pool class (not in the repo): short named sounds played
// through android.media.SoundPool, loaded from the assets (through a copy in the cache dir) or from a folder.
package com.garlefen.countryjam;

import android.media.AudioAttributes;
import android.media.SoundPool;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

public class x2soundpool extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.x2soundpool");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public SoundPool _pool = null;
    /** Sound ids of the pool by the lower-cased name given to AddSound. */
    public HashMap<String, Integer> _sounds = null;

    public String _class_globals() throws Exception {
        _sounds = new HashMap<String, Integer>();
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _pool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .build();
        return "";
    }

    /** Loads the file under the name. */
    public String _addsound(String _name, String _dir, String _filename) throws Exception {
        File f;
        if (_dir.equals(Common.File.getDirAssets())) {
            // SoundPool loads from a path, so the asset is copied to the cache dir
            f = new File(new File(ba.context.getCacheDir(), "x2sounds"), _filename);
            f.getParentFile().mkdirs();
            try (InputStream in = ba.context.getAssets().open(_filename); OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; )
                    out.write(buf, 0, n);
            }
        } else {
            f = new File(_dir, _filename);
        }
        _sounds.put(_name.toLowerCase(BA.cul), _pool.load(f.getAbsolutePath(), 1));
        return "";
    }

    /** Plays the named sound once at the volume (0 to 1). */
    public String _playsound2(String _name, float _volume) throws Exception {
        Integer id = _sounds.get(_name.toLowerCase(BA.cul));
        if (id == null) {
            BA.LogInfo("x2soundpool: no sound named " + _name);
            return "";
        }
        _pool.play(id, _volume, _volume, 1, 0, 1f);
        return "";
    }
}
