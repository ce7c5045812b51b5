/*
 * Runnable that puts up a non-cancelable progress dialog on a Sima activity, loads a Facebook
 * interstitial into activity.interstitialAd and shows it the moment it loads. The dialog can be
 * dismissed by a 5000 ms Handler timer, a load error or a successful load, and interstitialAd is
 * cleared on timeout, error or dismissal. State is shared through the activity's progressDialog
 * and interstitialAd fields. Because new Handler() uses the calling thread's Looper, run() has to
 * be called on a Looper thread such as the UI thread.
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

import eldevex.free.mobilenumbertracker.AppContent.SimaActivity;
import eldevex.free.mobilenumbertracker.R;

public class SimaInterstitialLoader implements Runnable {
  public final SimaActivity activity;
  public final Context context;

  public SimaInterstitialLoader(SimaActivity bankActivity, Context context) {
    this.activity = bankActivity;
    this.context = context;
  }

  @Override
  public void run() {
    activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
    activity.progressDialog.setMessage("Please wait ad is loading..");
    activity.progressDialog.setCancelable(false);
    activity.progressDialog.show();
    // 5 seconds in milliseconds
    Handler handler = new Handler();
    // After 5000 ms a still-visible dialog means neither a load nor an error has arrived; clearing
    // the field makes a late onAdLoaded skip show().
    handler.postDelayed(
      new Runnable() {
        public void run() {
          try {
            if (activity.progressDialog.isShowing()) {
              if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.interstitialAd = null;
              }
            }
          } catch (Exception e) {}
        }
      },
      5000
    );

    activity.progressDialog.setCancelable(false);
    activity.interstitialAd =
      new InterstitialAd(context, activity.getString(R.string.fb_inter));
    activity.interstitialAd.setAdListener(
      new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {}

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
          } catch (Exception e) {}
        }

        @Override
        public void onAdLoaded(Ad ad) {
          // Checks the activity's field, not the callback's ad, so an ad abandoned after the
          // timeout or an error stays hidden.
          if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            try {
              if (activity.progressDialog.isShowing()) {
                if (activity.progressDialog != null) {
                  activity.progressDialog.dismiss();
                }
              }
            } catch (Exception e) {}
            activity.interstitialAd.show();
          }
        }

        @Override
        public void onAdClicked(Ad ad) {}

        @Override
        public void onLoggingImpression(Ad ad) {}
      }
    );
    // Starts only once the listener is attached, so no load callback is lost.
    activity.interstitialAd.loadAd();
  }
}
