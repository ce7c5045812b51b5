/*
 * Runnable that shows a non-cancelable "ad is loading" dialog, then requests a Facebook
 * interstitial and shows it as soon as it loads. A 5-second timer and the ad listener race:
 * whichever finishes first dismisses the dialog, and both work on the progressDialog and
 * interstitialAd fields of the HistoryActivity given to the constructor.
 */
package bellerix;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import eldevex.free.mobilenumbertracker.AppContent.searchhistory.HistoryActivity;
import eldevex.free.mobilenumbertracker.R;

public class InterstitialLoader implements Runnable {


    public InterstitialLoader(HistoryActivity historyActivity, Context context) {

        activity = historyActivity;
        this.context = context;

    }

    public void run() {
        activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        activity.progressDialog.setMessage("Please wait ad is loading..");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        // Handler() binds to the calling thread's Looper, so run must be called on a thread that
        // has one, such as the main thread. If the dialog is still up after 5000 ms the ad is
        // abandoned by nulling interstitialAd.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                        activity.interstitialAd = null;
                    }

                } catch (Exception e) {
                }
            }
        }, 5000);
        activity.progressDialog.setCancelable(false);


        // The listener is attached before loadAd is called below, so no callback is missed.
        activity.interstitialAd = new InterstitialAd(context, activity.getString(R.string.fb_inter));
        activity.interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                activity.interstitialAd = null;

                try {
                    if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                    }

                } catch (Exception e) {
                }
            }

            public void onAdLoaded(Ad ad) {
                // Shows only if the field still holds a loaded ad; once the timer has nulled it, a
                // late load shows nothing.
                if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded()) {
                } else {
                    try {

                        if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
                            activity.progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                    }
                    activity.interstitialAd.show();

                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                // Clearing the field after dismissal leaves no finished ad referenced by the
                // activity.
                activity.interstitialAd = null;
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        activity.interstitialAd.loadAd();

    }

    public final HistoryActivity activity;
    public final Context context;


}
