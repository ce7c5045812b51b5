// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Wraps the native ad options.
package v4;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class k2_2 {

    public k2_2(NativeAdOptions options) {
    }
}
