package e7;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.callblocker.CallBlockerActivity;

import x3.c_2;

/**
 * Both b() and c(int) clear activity.interstitialGoogle, so the activity keeps no reference
 * after either call.
 */
public class InterstitialAdListener2 extends c_2 {

  public final CallBlockerActivity activity;

  public InterstitialAdListener2(CallBlockerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b() {
    activity.interstitialGoogle = null;
  }

  @Override
  public void c(int i) {
    activity.interstitialGoogle = null;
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
