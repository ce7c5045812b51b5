/*
 * Shows a non-cancelable loading dialog on the activity, then creates an interstitial ad in the
 * activity's interstitialAd field and loads it; the field and progressDialog are state shared with
 * the activity. When the ad loads and the field still holds it, the dialog is dismissed and the ad
 * shown. The field is cleared on error or after the ad is dismissed. A five-second timer closes a
 * still-open dialog and clears the field, so an ad that loads later fails onAdLoaded's null check
 * and is not shown.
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

import eldevex.free.mobilenumbertracker.AppContent.CurrentAddressActivity;
import eldevex.free.mobilenumbertracker.R;

public class InterstitialAdLauncher implements Runnable {
    public final CurrentAddressActivity activity;
    public final Context context;

    @Override
    public void run() {
        activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        activity.progressDialog.setMessage("Please wait ad is loading..");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        // Handler() binds to the calling thread's looper, so run must execute on a looper thread
        // such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception raised while checking or dismissing the dialog is swallowed.
                try {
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

        // The placement id comes from the fb_inter string resource.
        activity.interstitialAd = new InterstitialAd(context, activity.getString(R.string.fb_inter));
        // Set listeners for the Interstitial Ad
        activity.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                activity.interstitialAd = null;
            }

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
                if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                    // Show the ad
                    try {
                        if (activity.progressDialog.isShowing()) {
                            if (activity.progressDialog != null) {
                                activity.progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                    // The dialog has been dismissed by this point, so it does not cover the ad.
                    activity.interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading is asynchronous; the listener above receives the result later.
        activity.interstitialAd.loadAd();
    }

    public InterstitialAdLauncher(CurrentAddressActivity currentAddressActivity, Context context) {
        this.activity = currentAddressActivity;
        this.context = context;
    }
}
