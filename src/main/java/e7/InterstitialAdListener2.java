/*
 * Google Mobile Ads listener for the call-blocker activity's interstitial. It logs load failures
 * and departures from the app under one tag, and leaves the load and open events empty.
 */
package e7;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.callblocker.CallBlockerActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Both onAdClosed() and onAdFailedToLoad(int) clear activity.interstitialGoogle, so the activity
 * keeps no reference after either call.
 */
public class InterstitialAdListener2 extends AdListener {

  public final CallBlockerActivity activity;

  public InterstitialAdListener2(CallBlockerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    activity.interstitialGoogle = null;
  }

  @Override
  public void onAdFailedToLoad(int i) {
    activity.interstitialGoogle = null;
    // i is the SDK's numeric error code; it is only logged.
    Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
  }

  @Override
  public void onAdLeftApplication() {
    // This only logs and keeps the ad reference.
    Log.i("dsityadmobintr", "onAdLeftApplication: ");
  }

  @Override
  public void onAdLoaded() {}

  @Override
  public void onAdOpened() {}
}
