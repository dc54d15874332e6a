package com.garlefen.countryjam;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service module of the app that nothing starts or calls into: only its process globals run, with the other
 * modules' (main.initializeProcessGlobals), and it declares none of its own.
 */
public class imagedownloader extends Service {
    public static Class<?> getObject() {
        return imagedownloader.class;
    }

    /** Nothing binds to this service. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public static String  _process_globals() throws Exception{
return "";
}
}
