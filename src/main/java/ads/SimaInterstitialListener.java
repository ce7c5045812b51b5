package ads;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.SimaActivity;

import x3.c_2;

/**
 * Both b() and c(int) clear activity.adMobInterstitial, so the activity holds no ad object after
 * either call.
 */
public class SimaInterstitialListener extends c_2 {

  public final SimaActivity activity;

  public SimaInterstitialListener(SimaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b() {
    activity.adMobInterstitial = null;
  }

  @Override
  public void c(int i) {
    activity.adMobInterstitial = null;
    // The int argument is only logged.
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
