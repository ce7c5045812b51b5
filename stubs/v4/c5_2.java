// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Wraps the listener for loaded native ads.
package v4;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class c5_2 {

    public c5_2(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
