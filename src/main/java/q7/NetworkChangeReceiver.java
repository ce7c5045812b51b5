package q7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eldevex.free.mobilenumbertracker.splashexit.activity.ExitActivity;
import eldevex.free.mobilenumbertracker.splashexit.activity.SecondSplashActivity;

import n7.AppRegistry;
import n7.StringDecoder;

/**
 * Registered by a screen for CONNECTIVITY_CHANGE. With a network up it loads that screen's lists:
 * the full and popup lists on the second splash, the popup list on the exit screen.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public SecondSplashActivity secondSplash;
    public ExitActivity exit;

    public NetworkChangeReceiver(SecondSplashActivity activity) {
        this.secondSplash = activity;
    }

    public NetworkChangeReceiver(ExitActivity activity) {
        this.exit = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppRegistry.isNetworkAvailable(context)) {
            return;
        }
        if (secondSplash != null) {
            secondSplash.loadAds(false);
            secondSplash.loadAds(true);
        } else {
            // The popup list, as SecondSplashActivity.loadAds(true) loads it.
            exit.appLoader.loadApps(exit, StringDecoder.decode(
                    "3EA09A3D1080E306E1DAC68DF6D61C6A29B5B6985C26726FC9661125BA0D4A550CC8EE72A457C3AAA35F79627FD13728"),
                    true);
        }
    }
}
