package bellerix;

import android.util.Log;

import eldevex.free.mobilenumbertracker.AppContent.searchhistory.HistoryActivity;

import x3.c_2;

/**
 * c and b both clear the activity's adMobInterstitial, so the click listeners then find it null
 * and skip showing it.
 */
public class AdmobInterstitialCallback extends c_2 {
    public AdmobInterstitialCallback(HistoryActivity historyActivity) {
        super();
        activity = historyActivity;
    }

    @Override
    public void c(int i) {
        activity.adMobInterstitial = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void b() {
        activity.adMobInterstitial = null;
    }

    @Override
    public void h() {
    }

    @Override
    public void g() {
    }

    @Override
    public void f() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    public final HistoryActivity activity;


}
