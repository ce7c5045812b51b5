package l7;

import android.util.Log;

import eldevex.free.mobilenumbertracker.splashexit.activity.ThankYouActivity;

import x3.c_2;

/**
 * AdListener of ThankYouActivity's native AdLoader: failures and leaving the app are only logged.
 */
public class ThankYouAdEventListener extends c_2 {

    public final ThankYouActivity activity;

    public ThankYouAdEventListener(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(int i) {
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void f() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }
}
