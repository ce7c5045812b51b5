// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Wraps the AdListener.
package v4;

import com.google.android.gms.ads.AdListener;

public class ri2 {

    public final AdListener listener;

    public ri2(AdListener listener) {
        this.listener = listener;
    }
}
