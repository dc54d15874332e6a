// Replacement for the B4A GPS library's GPS: location updates from LocationManager's GPS provider, raised as events.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Raises, through the BA given to Start, {@code <event>_LocationChanged(LocationWrapper)} for each fix and
 * {@code <event>_GpsStatus(List of GpsSatellite)} for each satellite status.
 */
public class GPS {
    private String eventName;
    private LocationManager lm;
    private LocationListener listener;
    private GnssStatus.Callback statusCallback;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        lm = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean IsInitialized() {
        return lm != null;
    }

    public boolean getGPSEnabled() {
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The intent that opens the system's location settings. */
    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    /** Starts the updates (again, if running): at most one each minimumTime ms and minimumDistance metres. */
    public void Start(final BA ba, long minimumTime, float minimumDistance) {
        Stop();
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                ba.raiseEvent(GPS.this, eventName + "_locationchanged",
                        LocationWrapper.of(location));
            }
        };
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener,
                Looper.getMainLooper());
        statusCallback = new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                ArrayList<Object> satellites = new ArrayList<Object>();
                for (GpsSatellite s : GpsStatus.create(status, 0).getSatellites())
                    satellites.add(s);
                ba.raiseEvent(GPS.this, eventName + "_gpsstatus", satellites);
            }
        };
        lm.registerGnssStatusCallback(statusCallback, BA.handler);
    }

    public void Stop() {
        if (listener != null)
            lm.removeUpdates(listener);
        if (statusCallback != null)
            lm.unregisterGnssStatusCallback(statusCallback);
        listener = null;
        statusCallback = null;
    }
}
