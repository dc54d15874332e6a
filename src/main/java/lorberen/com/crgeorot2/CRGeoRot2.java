package lorberen.com.crgeorot2;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

/**
 * Compass from the rotation-vector sensor. It raises <prefix>_bearing in degrees, smoothed by
 * IIRFilter when enabled.
 */
@BA.ShortName("CRGeoRot2") @BA.Version(1.160f) @BA.ActivityObject
public class CRGeoRot2 implements SensorEventListener, LocationListener {
	private static final int LOCATION_MIN_DISTANCE = 10; // minimum distance from last loc [m]
	private static final int LOCATION_MIN_TIME = 30000;  // minimum 30sec since last loc [ms]
	private SensorManager sensorManager;
	private Sensor sensorRotation;
	private LocationManager locationManager;
	private BA ba;
	private String eventName;
	/**
	 * 16 elements: getRotationMatrixFromVector and getOrientation accept both the 3x3 and the 4x4
	 * form.
	 */
	private float[] mRotationMatrix = new float[16];
	private float[] mOrientation = new float[3];
	private Location currentLocation;
	private GeomagneticField geomagneticField;
	private double mDeclination; // current declination
	private double bearing = 0;
	private double initialLat = 40.758896;     // default location New York city
	private double initialLon = -73.985130;
	private boolean Inited = false;
	static public final String FIXED = "FIXED";

	// IIR filter (~FIR) used to smooth the compass rose
	private class IIRClass {
		boolean enable = false;
		boolean firsttime = true;
		double Y = 0;
		double c0 = 0.9, c1 = 0.1;      // filter coefficients y[i] = c0*y[i-1]+ c1*x[i]
		double thresh = 0.2;            // filter threshold (only if x[i] != a*y[i-1], where 0<a<1)

		/**
		 * Y carries state between calls. setIIR changes the coefficients but keeps Y and
		 * firsttime, so the first output after seeding equals its input.
		 */
		double calc(double x) { // IIR calc
			if (firsttime) {            // initialize Y with the first value of x
				Y = x;
				MyLogMsg("IIRClass first " + firsttime + ", enb " + enable + ", X " + x + ", Y " + Y + ", c0 " + c0 + ", c1 " + c1);
				firsttime = false;
			}
			if (enable) {
				// The window is relative to Y. With thresh 0.2 and Y 200, inputs from 160 to 240
				// are smoothed (180 gives 0.9*200 + 0.1*180 = 198), and anything else replaces Y.
				// Near 0 degrees the window shrinks to almost nothing, and a wrap from 359 to 1
				// counts as a jump.
				if (Math.abs(x-Y) < thresh*Y)
					Y = c0*Y + c1*x;          // filtered converging value
				else
					Y = x;
			}
			else
				Y = x;
			return Y;
		}
	}   // "IIR" class
	private IIRClass IIRFilter = new IIRClass();

	private void MyLogMsg(String msg) {
		ba.raiseEventFromUI(this, eventName + "_logmsg", msg);
	}

	public String Identify() {
		return "CRGeoRot2 B4A Library ver: " + getClass().getAnnotation(BA.Version.class).value();
	}

	public  boolean isInitialized() {
		return Inited;
	}
	/** sets the starting location */
	public void SetInitialLLocation(double lat, double lon) {
		initialLat = lat;
		initialLon = lon;
	}

	public void setIIR(boolean enable, double coeff0, double coeff1, double thresh) {
		IIRFilter.enable = enable;
		IIRFilter.c0  = coeff0;
		IIRFilter.c1  = coeff1;
		IIRFilter.thresh = thresh;
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		sensorManager = (SensorManager) ba.context.getSystemService(Context.SENSOR_SERVICE);
		sensorRotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
		sensorManager.registerListener(this, sensorRotation, SensorManager.SENSOR_DELAY_NORMAL);

		locationManager = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_MIN_TIME, LOCATION_MIN_DISTANCE, this);
		Location l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (l != null)
			currentLocation = l;
		else {
			l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (l != null)
				currentLocation = l;
			else {
				currentLocation = new Location(FIXED);
				currentLocation.setAltitude(1); // meters above the WGS84 reference ellipsoid
				currentLocation.setLatitude(initialLat);
				currentLocation.setLongitude(initialLon);
			}
		}
		// Called on every path, so mDeclination is set before the first bearing is computed.
		onLocationChanged(currentLocation);
		Inited = true;
		MyLogMsg("CRGeoRot2 Initialize - EventName:" + eventName + ", Lat:" + currentLocation.getLatitude()
				+ ", Lon:" + currentLocation.getLongitude() + ", Package:" + BA.packageName);
	}   // Initialize

	public void Destroy() {
		sensorManager.unregisterListener(this, sensorRotation);
		locationManager.removeUpdates(this);
		MyLogMsg("CRGeoRot2 Destroy");
	}

	@Override
	public void onLocationChanged(Location location) {
		currentLocation = location;
		geomagneticField = new GeomagneticField(
				(float) currentLocation.getLatitude(),
				(float) currentLocation.getLongitude(),
				(float) currentLocation.getAltitude(),
				System.currentTimeMillis());

		/* The geomagnetic compass declination depends on your location on the Earth; that is,
		 * for different locations, the declination will be different. Geomagnetic declination,
		 * as well as magnetic field intensity, inclination and several other variables can be
		 * estimated using the World Magnetic Model (WMM) from NOAA. */
		mDeclination = geomagneticField.getDeclination();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only the rotation-vector sensor is registered by this class.
		if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
			// calculate the rotation matrix
			SensorManager.getRotationMatrixFromVector(mRotationMatrix, event.values);
			// get the angles in the rotation plane
			SensorManager.getOrientation(mRotationMatrix, mOrientation);
			bearing = mOrientation[0]; // -pi .. +pi
			bearing = Math.toDegrees(bearing) + mDeclination; // convert from radians to degrees
			// For example, -0.5 rad gives -28.6 degrees, plus a declination of 10 gives -18.6,
			// which wraps to 341.4.
			if (bearing < 0)
				bearing += 360; // correct negative angles
			// The filter runs on the wrapped value, so its relative threshold sees a non-negative
			// input.
			bearing = IIRFilter.calc(bearing);  // apply filter

			ba.raiseEventFromUI(this, eventName + "_bearing", bearing);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
				;
			}
		}
	}

}   // main class
