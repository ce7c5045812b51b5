/*
 * Runs an interstitial ad flow for MobileNumberLocationActivity. run shows a non-cancelable wait
 * dialog, starts a 5-second timeout and loads a Facebook interstitial whose listener shows the ad
 * once it loads. The dialog and ad live in the activity's progressDialog and interstitialAd
 * fields, which the timeout and the error, load and dismiss callbacks read or clear. Whichever of
 * timeout, error or load comes first dismisses the dialog.
 */
package ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import eldevex.free.mobilenumbertracker.AppContent.MobileNumberLocationActivity;
import eldevex.free.mobilenumbertracker.R;

public class InterstitialAdLoader2 implements Runnable {

    public final MobileNumberLocationActivity activity;

    public final Context context;


    @Override
    public void run() {
        this.activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        this.activity.progressDialog.setMessage("Please wait ad is loading..");
        // Not cancelable, so only the timeout, onError or onAdLoaded can close it.
        activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();

        // dismiss the dialog and drop the ad if it has not been shown after 5 seconds
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    // Still showing after 5000 ms means neither callback has dismissed it;
                    // clearing interstitialAd then makes a later onAdLoaded return without showing
                    // the ad.
                    if (activity.progressDialog.isShowing()) {
                        if (activity.progressDialog != null) {
                            activity.progressDialog.dismiss();
                            activity.interstitialAd = null;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, 5000);

        activity.progressDialog.setCancelable(false);
        // The placement id comes from the fb_inter string resource, and the new ad replaces
        // whatever the activity held.
        activity.interstitialAd = new InterstitialAd(context, activity.getString(R.string.fb_inter));
        activity.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                activity.interstitialAd = null;
                try {
                    if (activity.progressDialog.isShowing()) {
                        if (activity.progressDialog != null) {
                            activity.progressDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips showing when the timeout or an error already cleared the field, or when
                // the ad reports it isn't loaded.
                if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded()) {
                    return;
                }
                try {
                    if (activity.progressDialog.isShowing()) {
                        if (activity.progressDialog != null) {
                            activity.progressDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
                // Show the ad
                activity.interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Cleared once the user closes the ad, so the activity keeps no spent
                // interstitial.
                activity.interstitialAd = null;
            }
        });
        activity.interstitialAd.loadAd();
    }

    public InterstitialAdLoader2(final MobileNumberLocationActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
