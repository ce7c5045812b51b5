/*
 * Shows a loading dialog on the USSD-code activity, then loads a Facebook interstitial into
 * activity.fb_interstitial and shows it once loaded. The run, the 5000 ms timer and the ad
 * callbacks all work through two activity fields, progressDialog and fb_interstitial. Whichever of
 * timeout, error or load comes first closes the dialog.
 */
package j7;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import eldevex.free.mobilenumbertracker.AppContent.ussdcode.UssdcodeActivity;
import eldevex.free.mobilenumbertracker.R;

public class UssdcodeDelayedTask implements Runnable {
  public final UssdcodeActivity activity;
  public final Context context;

  public UssdcodeDelayedTask(UssdcodeActivity ussdcodeActivity, Context context) {
    this.activity = ussdcodeActivity;
    this.context = context;
  }

  @Override
  public void run() {
    // The dialog lives on the activity so the timer and the ad callbacks close this same instance.
    // Because it is not cancelable, the back key cannot close it.
    activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
    activity.progressDialog.setMessage("Please wait ad is loading..");
    activity.progressDialog.setCancelable(false);
    activity.progressDialog.show();
    // 5 seconds in milliseconds
    Handler handler = new Handler();
    // A Handler built with no arguments uses the calling thread's looper, so run must be called on
    // a thread that has one, such as the main thread.
    handler.postDelayed(
      new Runnable() {
        public void run() {
          try {
            if (activity.progressDialog.isShowing()) {
              if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                // Clearing the field here means a load that finishes after the 5000 ms timer is
                // not shown, because onAdLoaded needs a non-null field.
                activity.fb_interstitial = null;
              }
            }
          } catch (Exception e) {}
        }
      },
      5000
    );

    activity.progressDialog.setCancelable(false);
    // The field is set before loadAd so each callback sees this ad.
    activity.fb_interstitial =
      new InterstitialAd(context, activity.getString(R.string.fb_inter));
    activity.fb_interstitial.setAdListener(
      new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {}

        @Override
        public void onInterstitialDismissed(Ad ad) {
          activity.fb_interstitial = null;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
          Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
          // After an error the field is null, so no later call can show this ad.
          activity.fb_interstitial = null;
          try {
            if (activity.progressDialog.isShowing()) {
              if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
              }
            }
          } catch (Exception e) {}
        }

        @Override
        public void onAdLoaded(Ad ad) {
          // Both checks are needed: once the timer or an error has cleared the field, the ad is
          // dropped even if it loaded.
          if (
            activity.fb_interstitial != null &&
            activity.fb_interstitial.isAdLoaded()
          ) {
            try {
              if (activity.progressDialog.isShowing()) {
                if (activity.progressDialog != null) {
                  activity.progressDialog.dismiss();
                }
              }
            } catch (Exception e) {}
            // The dialog is closed before the ad is shown, so it does not stay open after the ad.
            activity.fb_interstitial.show();
          }
        }

        @Override
        public void onAdClicked(Ad ad) {}

        @Override
        public void onLoggingImpression(Ad ad) {}
      }
    );
    activity.fb_interstitial.loadAd();
  }
}
