/*
 * Finds the device's location and shows its coordinates plus a reverse-geocoded address, city,
 * state and country. A read starts from onResume or the refresh button and passes three gates in
 * order. First, both location permissions must be granted. Second, both the GPS and network
 * providers must be on, or ensureLocationEnabled shows a dialog. Last, loadAddress polls through
 * LocationTracker until a non-zero latitude arrives. One Handler carries the interstitial launcher
 * posted 1 s after onCreate and the location retry runnable, and onDestroy removes both.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.CurrentAddressAdListener;
import ads.InterstitialAdLauncher;
import ads.LocationTracker;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eldevex.free.mobilenumbertracker.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CurrentAddressActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    /**
     * Both start at 0.0, which loadAddress takes to mean there is no fix yet.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    /**
     * Filled in by loadAddress; each view keeps its previous text when a lookup fails or a field
     * comes back null.
     */
    public TextView latitudeView;
    public TextView longitudeView;
    public TextView addressLineView;
    public TextView cityView;
    public TextView stateView;
    public TextView countryView;
    public FloatingActionButton refreshButton;


    public Runnable adRunnable;
    /**
     * Null until loadAddress first posts a retry; each later retry replaces it.
     */
    public Runnable retryRunnable;
    /**
     * Set by requestLocationPermission and never reset, so onResume asks at most once per activity
     * instance.
     */
    public boolean permissionRequested;
    public static final int defaultIndex = 0 ;
    /**
     * Shared by adRunnable and retryRunnable; onDestroy removes both from it.
     */
    public Handler handler;
    public InterstitialAd interstitialAd;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location_details);
        handler= new Handler();

        adRunnable= new InterstitialAdLauncher(CurrentAddressActivity.this,this);

        // Runs the interstitial launcher after 1000 ms unless onDestroy removes it first.
        handler.postDelayed(adRunnable, 1000);
        CardView cv_native_ad = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        LinearLayout[] adViews = new LinearLayout[1];

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        // The one-slot array is created empty and handed only to CurrentAddressAdListener with the
        // card and container.
        NativeAdListener nativeAdListener = new CurrentAddressAdListener(CurrentAddressActivity.this, cv_native_ad, nativeBannerAd, CurrentAddressActivity.this, adViews, nativeBannerAdContainer);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());

        refreshButton = findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike onResume, this path ignores permissionRequested, so each press without
                // permission raises the request again.
                if (hasLocationPermission())
                {
                    if (ensureLocationEnabled())
                    {
                        loadAddress();

                    }
                }
                else {
                    requestLocationPermission();
                }


            }
        });

        // Any exception in toolbar setup is swallowed, so the view lookups below still run; the
        // screen then lacks the up-arrow setup.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
        }
        latitudeView = findViewById(R.id.latitude);
        longitudeView = findViewById(R.id.longitude);
        addressLineView = findViewById(R.id.fieldAddressLine);
        cityView = findViewById(R.id.fieldCity);
        stateView = findViewById(R.id.fieldState);
        countryView = findViewById(R.id.fieldCountry);

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending ad launch and a pending location retry, so neither runs against a
        // destroyed screen.
        handler.removeCallbacks(adRunnable);
        handler.removeCallbacks(retryRunnable);
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every return to the screen, including after the permission dialog or the
        // location settings screen closes, so enabling either one retries the read. Permission is
        // asked here only once; after a denial only the refresh button asks again.
        if (hasLocationPermission())
        {
            if (ensureLocationEnabled())
            {
                loadAddress();

            }
        }
        else if (!permissionRequested) {
            requestLocationPermission();
        }

    }
    /**
     * Reads one location and, if its latitude is non-zero, reverse-geocodes it into the text
     * views. When LocationTracker reports GPS off or no location available, nothing is shown and
     * no retry is posted. The retry loop starts only when a location is available but its latitude
     * is still 0.
     */
    public void loadAddress() {

        final LocationTracker locationTracker = new LocationTracker(this);

        if (locationTracker.gpsEnabled && locationTracker.locationAvailable) {

            // The tracker's latitude and longitude are overwritten from lastLocation only when it
            // is non-null; otherwise the values the tracker already holds are used.
            if (locationTracker.lastLocation != null) {
                locationTracker.latitude = locationTracker.lastLocation.getLatitude();
            }
            latitude = locationTracker.latitude;
            if (locationTracker.lastLocation != null) {
                locationTracker.longitude = locationTracker.lastLocation.getLongitude();
            }
            longitude = locationTracker.longitude;

            Log.e("05/04 latitude ----> ", latitude + "");
            Log.e("05/04 longitude ----> ", longitude + "");

            // No fix yet: retry shortly
            if (latitude == 0) {
                // Each retry fires 700 ms later and replaces one still waiting, so a device stuck
                // at latitude 0 polls about once every 0.7 s until onDestroy removes it. A real
                // fix exactly on the equator is also treated as missing.
                handler.removeCallbacks(retryRunnable);
                retryRunnable = new Runnable() {
                    @Override
                    public void run() {
                        loadAddress();
                    }
                };
                handler.postDelayed(retryRunnable, 700);
            } else {
                Double dLat = latitude;
                Double dLong = longitude;
                try {
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    // getFromLocation asks for at most one result and is a blocking call. It runs
                    // on whichever thread called loadAddress, here the main thread, whether from
                    // onResume, the button or the handler.
                    List<Address> addresses = geocoder.getFromLocation(dLat, dLong, 1);
                    // Views change only when the first result has a non-empty first address line.
                    // An empty or null list leaves every view unchanged, the coordinates included.
                    if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null && addresses.get(0).getAddressLine(0).length() > 0) {
                        String address = addresses.get(0).getAddressLine(0);
                        String city = addresses.get(0).getLocality();
                        String postalCode = addresses.get(0).getPostalCode();
                        String state = addresses.get(0).getAdminArea();
                        String featureName = addresses.get(0).getFeatureName();
                        String country = addresses.get(0).getCountryName();

                        latitudeView.setText(latitude + "");
                        longitudeView.setText(longitude + "");
                        // Each field is written only when the geocoder supplied it, so a missing
                        // city keeps whatever the view showed before.
                        if (address != null) {
                            addressLineView.setText(address + "");
                        }
                        if (city != null) {
                            cityView.setText(city + "");
                        }
                        if (state != null) {
                            stateView.setText(state + "");
                        }

                        if (country != null) {
                            countryView.setText(country + "");
                        }
                    }

                } catch (IOException e) {
                    // A failed lookup, for example with no network, is only printed; the views
                    // keep their old text and no retry follows.
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Returns true only when both the GPS and network providers are on. Any other combination
     * shows the same dialog offering the location settings and returns false; for example GPS on
     * and network off takes the last branch. An exception from isProviderEnabled counts as that
     * provider being off.
     */
    public boolean ensureLocationEnabled() {

        LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean enabled = false;

        try {
            enabled = service
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }

        boolean network_enabled = false;

        try {
            network_enabled = service
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }


        // Both off, or exactly one off, build the same dialog and message; only both on skips it.
        if (!enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS is disabled. Would you like to enable it?");
            dialog.setPositiveButton("Enable", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // Opens the system location settings. Returning from them fires onResume,
                    // which runs the gates again.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                }
            });
            dialog.show();
            return false;
        } else if (enabled && network_enabled) {
            return true;
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS is disabled. Would you like to enable it?");
            dialog.setPositiveButton("Enable", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                }
            });
            dialog.show();
            return false;
        }

    }

    /**
     * Sets the flag before asking, because the permission dialog closing triggers onResume, which
     * would otherwise ask a second time. Fine and coarse are requested together with request code
     * 200, and the next onResume picks up the grant through hasLocationPermission.
     */
    public final void requestLocationPermission() {
        permissionRequested = true;
        ActivityCompat.requestPermissions(this,
                new String[]{ACCESS_FINE_LOCATION,
                        ACCESS_COARSE_LOCATION},
                200);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Handles the toolbar up arrow by delegating to onBackPressed; returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
        return true;
    }

    /**
     * Fine and coarse must both be granted. Holding only coarse counts as no permission, so a
     * request is raised again.
     */
    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

}
