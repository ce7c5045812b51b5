// Stand-in for Google Mobile Ads (the SDK is not available here): a load never fills.
// The app names this request also as x3.e_2 and interstitial.AdRequest (thin subclasses).
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
