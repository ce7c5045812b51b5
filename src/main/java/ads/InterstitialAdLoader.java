/*
 * Shows a full-screen interstitial ad from a settings screen behind a blocking progress dialog.
 * When run, it puts a non-cancelable dialog on the activity's progressDialog field, schedules a
 * five-second timeout, then creates the activity's interstitialAd, attaches a listener and starts
 * loading. The timeout, a load error or a successful load each dismiss the dialog if it is still
 * showing. The timeout and the error also clear interstitialAd, so a later onAdLoaded finds it
 * null and shows nothing. All state lives on SettingsActivity fields shared with that activity.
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

import eldevex.free.mobilenumbertracker.AppContent.SettingsActivity;
import eldevex.free.mobilenumbertracker.R;

public class InterstitialAdLoader implements Runnable
{
    public final Context context;
    public final SettingsActivity activity;

    public InterstitialAdLoader(SettingsActivity settingsActivity, Context context) {
        this.activity = settingsActivity;
        this.context = context;
    }
    
    @Override
    public void run() {
        // The dialog is stored on the activity rather than locally so the timeout and the listener
        // callbacks all dismiss the same instance.
        activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        this.activity.progressDialog.setMessage("Please wait ad is loading..");
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
        // The no-argument Handler binds to the calling thread's Looper, so run() must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    if (InterstitialAdLoader.this.activity.progressDialog.isShowing() && InterstitialAdLoader.this.activity.progressDialog != null) {
                        InterstitialAdLoader.this.activity.progressDialog.dismiss();
                        // This runs only while the dialog is still up, so after a successful load
                        // has already dismissed it, the shown ad is left alone.
                        InterstitialAdLoader.this.activity.interstitialAd = null;
                    }
                } catch (Exception e) {
                }
            }
        }, 5000);
        this.activity.progressDialog.setCancelable(false);
        // The ad placement id is read from the fb_inter string resource.
        InterstitialAdLoader.this.activity.interstitialAd = new InterstitialAd(context, InterstitialAdLoader.this.activity.getString(R.string.fb_inter));
        InterstitialAdLoader.this.activity.interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            // Releasing the reference after the user closes the ad lets the next run build a fresh
            // one.
            public void onInterstitialDismissed(Ad ad) {
                InterstitialAdLoader.this.activity.interstitialAd = null;
            }

            public void onError(Ad ad, AdError error) {
                Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
                InterstitialAdLoader.this.activity.interstitialAd = null;
                try {
                    if (InterstitialAdLoader.this.activity.progressDialog.isShowing() && InterstitialAdLoader.this.activity.progressDialog != null) {
                        InterstitialAdLoader.this.activity.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }

            public void onAdLoaded(Ad ad) {
                // This guard skips showing when the timeout or an error has already cleared the
                // field.
                if (InterstitialAdLoader.this.activity.interstitialAd != null && InterstitialAdLoader.this.activity.interstitialAd.isAdLoaded()) {
                    try {
                        if (InterstitialAdLoader.this.activity.progressDialog.isShowing() && InterstitialAdLoader.this.activity.progressDialog != null) {
                            InterstitialAdLoader.this.activity.progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // The dialog is dismissed first, then the ad is shown.
                    InterstitialAdLoader.this.activity.interstitialAd.show();
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading starts only after the listener is attached, so every callback reaches it.
        InterstitialAdLoader.this.activity.interstitialAd.loadAd();
    }
}
