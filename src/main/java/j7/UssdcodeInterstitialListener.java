package j7;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.ussdcode.UssdcodeActivity;

import x3.c_2;

/**
 * Both b() and c(int) clear activity.interstitial_help, so the activity keeps no reference
 * after either call.
 */
public class UssdcodeInterstitialListener extends c_2 {

  public final UssdcodeActivity activity;

  public UssdcodeInterstitialListener(UssdcodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b() {
    activity.interstitial_help = null;
  }

  @Override
  public void c(int i) {
    activity.interstitial_help = null;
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
