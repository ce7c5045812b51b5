package bellerix;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.searchhistory.HistoryActivity;

import com.google.android.gms.ads.AdListener;

/**
 * onAdFailedToLoad and onAdClosed both clear the activity's adMobInterstitial, so the click
 * listeners then find it null and skip showing it.
 */
public class AdmobInterstitialCallback extends AdListener {
    public AdmobInterstitialCallback(HistoryActivity historyActivity) {
        super();
        activity = historyActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        activity.adMobInterstitial = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdClosed() {
        activity.adMobInterstitial = null;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    public final HistoryActivity activity;


}
