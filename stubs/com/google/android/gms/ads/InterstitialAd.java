// Stand-in for Google Mobile Ads (the SDK is not available here): a load never fills.
// The app names this interstitial also as x3.l_2 and interstitial.InterstitialAdWrapper (thin subclasses).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import x3.c_2;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private c_2 listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /**
     * Never fills: posts onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main looper to the listener
     * set when it is delivered (callers may set the listener after loadAd).
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.c(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
