/*
 * An AdListener whose two overrides only write to the log under the tag "dsityadmobintr". Every
 * other callback keeps AdListener's default behaviour.
 */
package l7;

import android.util.Log;

import eldevex.free.mobilenumbertracker.splashexit.activity.ThankYouActivity;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener of ThankYouActivity's native AdLoader: failures and leaving the app are only logged.
 */
public class ThankYouAdEventListener extends AdListener {

    public final ThankYouActivity activity;

    public ThankYouAdEventListener(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // i is the error code that the SDK passes on a failed load, and it is only logged.
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }
}
