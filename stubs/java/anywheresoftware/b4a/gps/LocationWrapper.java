// Replacement for the B4A GPS library's LocationWrapper: wraps an android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    static LocationWrapper of(Location l) {
        LocationWrapper w = new LocationWrapper();
        w.setObject(l);
        return w;
    }

    /** An empty location (0, 0). */
    public void Initialize() {
        setObject(new Location(""));
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public void setLatitude(double value) {
        getObject().setLatitude(value);
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    public void setLongitude(double value) {
        getObject().setLongitude(value);
    }
}
