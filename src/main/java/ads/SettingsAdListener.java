package ads;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.SettingsActivity;

import x3.c_2;

/**
 * Both b() and c(int) clear activity.interstitialAd, so the activity holds no ad object after
 * either call.
 */
public class SettingsAdListener extends c_2 {

  public final SettingsActivity activity;

  public SettingsAdListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b() {
    activity.interstitialAd = null;
  }

  @Override
  public void c(int i) {
    activity.interstitialAd = null;
    // The int argument is written to the log and not kept.
    Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
  }

  @Override
  public void f() {
    Log.i("dsityadmobintr", "onAdLeftApplication: ");
  }

  @Override
  public void g() {}

  @Override
  public void h() {}
}
