/*
 * Connects AdMob interstitial events on the settings screen to the activity's state and to log
 * output under the tag dsityadmobintr.
 */
package ads;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.SettingsActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Both onAdClosed() and onAdFailedToLoad(int) clear activity.interstitialAd, the Facebook
 * interstitial field; the AdMob interstitial in activity.interstitial is kept.
 */
public class SettingsAdListener extends AdListener {

  public final SettingsActivity activity;

  public SettingsAdListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    activity.interstitialAd = null;
  }

  @Override
  public void onAdFailedToLoad(int i) {
    activity.interstitialAd = null;
    // The int is AdMob's load error code, logged after the field is reset.
    Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
  }

  @Override
  public void onAdLeftApplication() {
    // Leaving the app through the ad only logs and touches no field.
    Log.i("dsityadmobintr", "onAdLeftApplication: ");
  }

  @Override
  public void onAdLoaded() {}

  @Override
  public void onAdOpened() {}
}
