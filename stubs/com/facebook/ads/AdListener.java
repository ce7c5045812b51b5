// Stand-in for the Facebook Audience Network SDK class of this name (the SDK is not available here).
// Only the members the app calls; no ad is ever filled.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
