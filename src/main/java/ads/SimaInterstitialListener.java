/*
 * Handles AdMob interstitial callbacks for one Sima activity, touching only its adMobInterstitial
 * field and the log.
 */
package ads;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.SimaActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Both onAdClosed() and onAdFailedToLoad(int) clear activity.adMobInterstitial, so the activity
 * holds no ad object after either call.
 */
public class SimaInterstitialListener extends AdListener {

  public final SimaActivity activity;

  public SimaInterstitialListener(SimaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    activity.adMobInterstitial = null;
  }

  @Override
  public void onAdFailedToLoad(int i) {
    activity.adMobInterstitial = null;
    // Logs AdMob's numeric load error code after the field is cleared, so the failure can be
    // traced in logcat.
    Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
  }

  @Override
  public void onAdLeftApplication() {
    // Exiting the app via the ad just logs; adMobInterstitial is kept until close.
    Log.i("dsityadmobintr", "onAdLeftApplication: ");
  }

  @Override
  public void onAdLoaded() {}

  @Override
  public void onAdOpened() {}
}
