/*
 * Google Mobile Ads listener for the first splash's interstitial. SplashDelayedTask shows that ad
 * only while adMobInterstitial is non-null and loaded, so the fields cleared here end any later
 * showing.
 */
package l7;

import android.util.Log;

import eldevex.free.mobilenumbertracker.splashexit.activity.FirstSplashActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Both onAdClosed() and onAdFailedToLoad(int) clear activity.adMobInterstitial, so the activity
 * keeps no reference after either call.
 */
public class FirstSplashInterstitialListener extends AdListener {

  public final FirstSplashActivity activity;

  public FirstSplashInterstitialListener(FirstSplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    activity.adMobInterstitial = null;
  }

  @Override
  public void onAdFailedToLoad(int i) {
    activity.adMobInterstitial = null;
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
