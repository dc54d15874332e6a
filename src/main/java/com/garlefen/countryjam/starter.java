package com.garlefen.countryjam;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The starter service: created before the first activity, it runs the process globals and owns the GPS, whose
 * fixes and satellite lists are handed on to main.
 */
public class starter extends Service {
    static starter mostCurrent;
    public static BA processBA;

public static GPS _gps1 = null;
public static RuntimePermissions _rp = null;
public Common __c = null;
public main _main = null;

    public static Class<?> getObject() {
        return starter.class;
    }

    /**
     * Builds the process BA, runs every module's process globals (once per process) and raises
     * Service_Create. ServiceHelper.StarterHelper waits for processBA before main's first layout.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.garlefen.countryjam", "com.garlefen.countryjam.starter");
            processBA.loadHtSubs(this.getClass());
        }
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        processBA.raiseEvent(null, "service_start", intent);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        mostCurrent = null;
    }

    /** Nothing binds to this service; it is only started. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public static String  _process_globals() throws Exception{
_gps1 = new GPS();
_rp = new RuntimePermissions();
return "";
}
public static String  _service_create() throws Exception{
// Events are raised to subs prefixed "gps"; the updates start only with StartGPS.
_gps1.Initialize("gps");
return "";
}
public static String  _service_destroy() throws Exception{
_gps1.Stop();
return "";
}
public static String  _startgps() throws Exception{
// Every fix is reported: no minimum time or distance between updates.
_gps1.Start(processBA,(long) (0),(float) (0));
return "";
}
public static String  _stopgps() throws Exception{
_gps1.Stop();
return "";
}
// Both GPS events are handed on to main's subs at once (CallSub), through main's process BA.
public static String  _gps_locationchanged(LocationWrapper _location1) throws Exception{
main.processBA.raiseEvent2(null,false,"locationchanged",false,(Object)(_location1));
return "";
}
public static String  _gps_gpsstatus(List _satellites) throws Exception{
main.processBA.raiseEvent2(null,false,"gpsstatus",false,(Object)(_satellites));
return "";
}
}
