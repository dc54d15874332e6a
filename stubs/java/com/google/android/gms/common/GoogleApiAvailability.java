// Plain stand-in for Google Play services' availability check (the library is not served to this build): services count as available.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

public class GoogleApiAvailability {
    /** The result code meaning that the services are present and up to date. */
    public static final int SUCCESS = 0;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Always SUCCESS: this build has no Play services to check, and the app needs none of their features. */
    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }

    /** Nothing is to be installed or updated, so there is no task to wait for: null. */
    public Object makeGooglePlayServicesAvailable(Activity activity) {
        return null;
    }
}
