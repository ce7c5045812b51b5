package l7;

import android.util.Log;

import eldevex.free.mobilenumbertracker.splashexit.activity.FirstSplashActivity;

import x3.c_2;

/**
 * Both b() and c(int) clear activity.interstitialHelper, so the activity keeps no reference
 * after either call.
 */
public class FirstSplashInterstitialListener extends c_2 {

  public final FirstSplashActivity activity;

  public FirstSplashInterstitialListener(FirstSplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b() {
    activity.interstitialHelper = null;
  }

  @Override
  public void c(int i) {
    activity.interstitialHelper = null;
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
