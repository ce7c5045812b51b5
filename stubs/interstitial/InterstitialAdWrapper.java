// Stand-in for Google Mobile Ads (the SDK is not available here): a load never fills.
// Another name of com.google.android.gms.ads.InterstitialAd.
package interstitial;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdWrapper extends InterstitialAd {

    public InterstitialAdWrapper(Context context) {
        super(context);
    }
}
