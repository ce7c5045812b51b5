package l7;

import android.content.Intent;

import eldevex.free.mobilenumbertracker.splashexit.activity.FirstSplashActivity;
import eldevex.free.mobilenumbertracker.splashexit.activity.SecondSplashActivity;

/**
 * Run 5000 ms after the first splash opens: shows the splash interstitial if one has loaded, and
 * moves on to the second splash.
 */
public class SplashDelayedTask implements Runnable {

    public final FirstSplashActivity activity;

    public SplashDelayedTask(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, SecondSplashActivity.class));
        if (activity.adMobInterstitial != null && activity.adMobInterstitial.isLoaded()) {
            activity.adMobInterstitial.show();
        }
        activity.finish();
    }
}
