/*
 * Clears the shared interstitial reference on Settings when an AdMob interstitial fails to load or
 * is closed, so code checking that field sees no ad. Leaving the app is only logged, and opening
 * or loading does nothing.
 */
package app.dialogs;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;

public class AdMobInterstitialListener extends AdListener {

    public final Settings settings;
    public AdMobInterstitialListener(Settings settings) {
        super();
        this.settings = settings;
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // The error code is logged after the reference is dropped.
        settings.interstitial = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: "+ error);
    }

    @Override
    public void onAdClosed() {
        settings.interstitial = null;
    }
}
