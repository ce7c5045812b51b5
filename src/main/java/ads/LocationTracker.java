/*
 * Gives a one-time position for the given context. The constructor checks which of the network and
 * GPS providers are enabled, registers itself for updates, and copies a last known location into
 * the public latitude and longitude fields that callers read afterwards. The network provider is
 * tried first and GPS only if that gave nothing. Though it extends Service, onBind returns null.
 */
package ads;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;

/**
 * Reads a last-known location once, in the constructor. The updates it requests only let the
 * providers find a fix, and the first one delivered removes them. The other LocationListener
 * callbacks are empty, so latitude and longitude keep what the constructor found, or 0.0 if
 * nothing was found.
 */
public class LocationTracker extends Service implements LocationListener {

    public final Context context;
    // flag for location provider status
    public boolean locationAvailable = false;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;

    public Location lastLocation;
    public double latitude, longitude;

    // Declaring a Location Manager
    public LocationManager locationManager;

    public LocationTracker(Context context) {
        this.context = context;

        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            // getting GPS status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || networkEnabled) {
                // First get location from Network Provider
                locationAvailable = true;
                // The network provider goes first; the GPS block below runs its lookup only if
                // this step produced no location.
                if (networkEnabled) {
                    // With neither fine nor coarse permission, the constructor returns here before
                    // requesting updates or trying GPS, so the coordinates stay 0.0.
                    if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // A minimum time and distance of 0 ask for the first update as soon as
                    // possible, with this object as the listener.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }

                if (gpsEnabled) {
                    if (lastLocation == null) {
                        // Asks for GPS updates at most every 60000 ms or 10 m. There is no
                        // permission check on this path, so when only GPS is enabled and
                        // permission is missing, the SecurityException lands in the catch below.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception leaves the fields as far as they had been set.
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Removes this listener from every provider it was registered with, so the first fix from
        // either provider ends all updates.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

}
