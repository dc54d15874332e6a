// Replacement for the X2 game framework's body wrapper (not in the repo): one B2Body of the world with its
// name and id from the tile map; the body's user data points back to the wrapper.
package com.garlefen.countryjam;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B2Body;

import java.lang.reflect.Method;
import java.util.HashMap;

public class x2bodywrapper extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.x2bodywrapper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public B2Body _body = null;
    public String _name = "";
    public int _id = 0;
    public boolean _isdeleted = false;

    public String _class_globals() throws Exception {
        _body = new B2Body();
        _name = "";
        _id = 0;
        _isdeleted = false;
        return "";
    }

    public String _initialize(BA _ba, x2utils _x2utils, B2Body _b2body, String _bodyname, int _bodyid) throws Exception {
        innerInitialize(_ba);
        _body = _b2body;
        _name = _bodyname;
        _id = _bodyid;
        _body.getObject().setUserData(this);
        return "";
    }

    /** The body is destroyed at the end of the game step (never during the world's step). */
    public String _delete(x2utils._x2gamestep _gs) throws Exception {
        if (!_isdeleted) {
            _isdeleted = true;
            _gs.BodiesToDelete.Add(this);
        }
        return "";
    }
}
