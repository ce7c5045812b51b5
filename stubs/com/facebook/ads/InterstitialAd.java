// Stand-in for the Facebook Audience Network SDK class of this name (the SDK is not available here).
// Only the members the app calls; no ad is ever filled.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Never fills: posts the listener's onError(this, "no fill") on the main looper. */
    public void loadAd() {
        AdError.postNoFill(this, listener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
