/*
 * Runs the dialog-then-ad sequence on fields it shares with DialcodeCityActivity. progressDialog
 * and interstitialAd live on the activity, so the timeout and every listener callback act on the
 * same objects. run shows the dialog, schedules the timeout, builds the ad, attaches the listener
 * and only then loads. Whichever comes first of the timeout, an error or a load dismisses the
 * dialog. Once interstitialAd is cleared, a later load shows nothing.
 */
package citycode;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import eldevex.free.mobilenumbertracker.AppContent.searchcitymap.DialcodeCityActivity;
import eldevex.free.mobilenumbertracker.R;

/**
 * The interstitial runnable of DialcodeCityActivity: blocks the screen with a dialog, loads an
 * interstitial and shows it once loaded. A 5000 ms timeout dismisses the dialog and drops the ad.
 */
public class CityInterstitialLoader implements Runnable {
    public final DialcodeCityActivity activity;
    public final Context context;

    public CityInterstitialLoader(DialcodeCityActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        // Replaces any dialog from an earlier run; only this new one is dismissed by the callbacks
        // below.
        activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        activity.progressDialog.setMessage("Please wait ad is loading..");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // The Handler takes the Looper of the thread that calls run, so run needs a looper thread,
        // and the timeout fires on that same thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    // Acts only while the dialog is still up, so after a load or an error has
                    // dismissed it the timeout changes nothing.
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                        activity.interstitialAd = null;
                    }
                } catch (Exception e) {}
            }
        }, 5000);

        // The placement id comes from the fb_inter string resource, and each run replaces the
        // activity's ad object with a new one.
        activity.interstitialAd = new InterstitialAd(context, activity.getString(R.string.fb_inter));
        activity.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Cleared once the user closes the ad, so the activity keeps no finished ad.
                activity.interstitialAd = null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                // Clearing the field makes any later onAdLoaded for this ad do nothing.
                activity.interstitialAd = null;
                try {
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                } catch (Exception e) {}
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Fails once the timeout or an error has cleared the field.
                if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                    try {
                        if (activity.progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                        }
                    } catch (Exception e) {}
                    // The dialog is dismissed first, so it is gone before the ad covers the
                    // screen.
                    activity.interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        // Called after setAdListener so that every result of the load reaches the listener.
        activity.interstitialAd.loadAd();
    }
}
