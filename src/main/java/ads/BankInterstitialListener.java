package ads;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.BankActivity;

import x3.c_2;

/**
 * Both b() and c(int) clear activity.bankInterstitialLoader, so the activity keeps no reference
 * after either call.
 */
public class BankInterstitialListener extends c_2 {

  public final BankActivity activity;

  public BankInterstitialListener(BankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b() {
    activity.bankInterstitialLoader = null;
  }

  @Override
  public void c(int i) {
    activity.bankInterstitialLoader = null;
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
