// Replacement for the B4A GPS library's GpsSatelliteWrapper: wraps an android.location.GpsSatellite.
package anywheresoftware.b4a.gps;

import android.location.GpsSatellite;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GpsSatelliteWrapper extends AbsObjectWrapper<GpsSatellite> {
    public int getPrn() {
        return getObject().getPrn();
    }

    /** Signal to noise ratio. */
    public float getSnr() {
        return getObject().getSnr();
    }

    public boolean getUsedInFix() {
        return getObject().usedInFix();
    }

    /** Degrees from true north. */
    public float getAzimuth() {
        return getObject().getAzimuth();
    }

    /** Degrees above the horizon. */
    public float getElevation() {
        return getObject().getElevation();
    }
}
