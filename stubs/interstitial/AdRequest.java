// Stand-in for Google Mobile Ads (the SDK is not available here): a load never fills.
// Another name of com.google.android.gms.ads.AdRequest; AdRequestBuilder = its Builder.
package interstitial;

public class AdRequest extends com.google.android.gms.ads.AdRequest {

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
