/*
 * Shows a non-cancelable "ad is loading" progress dialog, then loads an Audience Network
 * interstitial and shows it once loaded. The dialog and the ad are stored on Settings, so the
 * timeout task and the ad listener work on the same objects. A five-second timer dismisses a
 * still-showing dialog and drops the ad reference, an error drops it too, and dismissing the shown
 * ad clears it. The no-argument Handler needs a thread with a Looper, such as the main thread.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;
import eldevex.free.mobilenumbertracker.R;

public class InterstitialAdLoader implements Runnable{
    public final Settings settings;
    public final Context context;

    public InterstitialAdLoader(Settings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    public void run() {
        settings.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        settings.progressDialog.setMessage("Please wait ad is loading..");
        settings.progressDialog.setCancelable(false);
        settings.progressDialog.show();

        // Stop waiting for the ad after five seconds
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                try {
                    // If the ad loaded first, onAdLoaded has already dismissed the dialog and this
                    // branch is skipped; any exception from the dialog is swallowed.
                    if (settings.progressDialog.isShowing()) {
                        ProgressDialog progressDialog = settings.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            // After the timeout, a late onAdLoaded finds interstitialAd null and
                            // so never shows the ad.
                            settings.interstitialAd = null;
                        }
                    }
                } catch (Exception ignored) {}

            }
        }, 5000L);

        settings.progressDialog.setCancelable(false);
        // The placement id comes from the fb_inter string resource, and loadAd is called last,
        // after the listener is attached.
        settings.interstitialAd = new InterstitialAd(context, settings.getString(R.string.fb_inter));
        settings.interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {}

            public void onInterstitialDismissed(Ad ad) {
                settings.interstitialAd = null;
            }

            public void onError(Ad ad, AdError adError) {
                // Errors also clear the reference and close the waiting dialog, so the user is not
                // left behind it until the timeout.
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                settings.interstitialAd = null;

                try {
                    if (settings.progressDialog.isShowing()) {
                        ProgressDialog progressDialog = settings.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                } catch (Exception ignored) {}

            }

            public void onAdLoaded(Ad ad) {
                // The reference may already have been cleared by the timeout or an error, so both
                // its presence and isAdLoaded are checked before dismissing the dialog and showing
                // the ad.
                if (settings.interstitialAd != null && settings.interstitialAd.isAdLoaded()) {
                    try {
                        if (settings.progressDialog.isShowing()) {
                            ProgressDialog progressDialog = settings.progressDialog;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception ignored) {}

                    settings.interstitialAd.show();
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        settings.interstitialAd.loadAd();
    }
}
