/*
 * Settings hub screen that opens one of four tool screens (caller info, audio manager, system
 * usage, device info) and tries to show an AdMob interstitial after each launch. onCreate does
 * three things: it posts an InterstitialAdLoader to run one second later, loads a Facebook native
 * ad into the native container, and routes every button through this activity's onClick, which
 * switches on the view id. onResume rebuilds the AdMob interstitial each time, and
 * showInterstitialAd only displays it if it has finished loading. onDestroy cancels the delayed
 * loader if it has not yet run.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.DetailNativeAdListener;
import ads.InterstitialAdLoader;
import ads.SettingsAdListener;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null until the first onResume builds it. It is read only by showInterstitialAd, which checks
     * for null before use.
     */
    public com.google.android.gms.ads.InterstitialAd interstitial;

    /**
     * Handler and runnable are kept as fields so onDestroy can remove the same runnable that
     * onCreate posted.
     */
    public Handler handler;
    public Runnable adLoader;
    public InterstitialAd interstitialAd;
    public ImageView backButton;
    public LinearLayout callerInfoButton;
    public LinearLayout audioManagerButton;
    public LinearLayout systemUsageButton;
    public LinearLayout deviceInfoButton;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so the exit animation applies to the transition
        // that finish starts.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_calller);



        // The no-argument Handler binds to the current thread's Looper, here the main thread,
        // since onCreate runs there.
        handler = new Handler();
        adLoader = new InterstitialAdLoader(SettingsActivity.this, SettingsActivity.this);
        // The loader runs once, 1000 ms after creation, unless onDestroy removes it first.
        handler.postDelayed(adLoader, 1000);

        // facebook native ad

        final NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        // The ad placement ID comes from the fb_native string resource.
        final NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));

        NativeAdListener nativeAdListener = new DetailNativeAdListener(SettingsActivity.this, nativeAd, SettingsActivity.this, nativeAdLayout);
        // loadAd returns at once. Results arrive later through the DetailNativeAdListener attached
        // via the load config.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        // facebook native ad

        backButton = findViewById(R.id.backBtn);
        // All five clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        backButton.setOnClickListener(SettingsActivity.this);

        callerInfoButton = findViewById(R.id.callerInfo);
        callerInfoButton.setOnClickListener(SettingsActivity.this);

        audioManagerButton = findViewById(R.id.audioManager);
        audioManagerButton.setOnClickListener(SettingsActivity.this);

        systemUsageButton = findViewById(R.id.system_usage);
        systemUsageButton.setOnClickListener(SettingsActivity.this);

        deviceInfoButton = findViewById(R.id.deviceInfo);
        deviceInfoButton.setOnClickListener(SettingsActivity.this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad is built on every resume. Each return to this screen replaces the previous
        // instance and requests a fresh ad.
        interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new SettingsAdListener(SettingsActivity.this));
    }

    public final void showInterstitialAd() {
        // Called right after startActivity, so this enter animation overrides the transition of
        // the screen just launched.
        overridePendingTransition(R.anim.enter1, R.anim.enter2);

        // If the ad has not loaded yet or failed to load, nothing is shown and the new screen
        // opens without interruption.
        if (interstitial != null
                && interstitial.isLoaded()) {
            interstitial.show();
        }

    }




    @Override
    public void onClick(View view) {

        Intent intent;

        // Ids not listed here fall through with no action.
        switch (view.getId()) {

            case R.id.backBtn:

                // Goes through onBackPressed so the back button gets the same exit animation as
                // the system back key.
                onBackPressed();
                break;

            case R.id.callerInfo:

                intent = new Intent(SettingsActivity.this, Caller_info_activity.class);
                startActivity(intent);
                showInterstitialAd();
                break;

            case R.id.audioManager:

                intent = new Intent(SettingsActivity.this,Audio_manager_activity.class);
                startActivity(intent);
                showInterstitialAd();
                break;

            case R.id.system_usage:

                intent = new Intent(SettingsActivity.this, System_usage_activity.class);
                startActivity(intent);
                showInterstitialAd();

                break;

            case R.id.deviceInfo:
                intent = new Intent(SettingsActivity.this, Device_info_activity.class);
                startActivity(intent);
                showInterstitialAd();
                break;
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback stops a loader still pending when the activity is destroyed within
        // its first second.
        handler.removeCallbacks(adLoader);
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }


}
