/*
 * A deprecated native ad holder with the shorter asset set: headline, body, call to action,
 * advertiser, logo and images, with no price or rating.
 */
package ads.mediation;

import java.util.List;

import com.google.android.gms.ads.formats.NativeAd;

    @Deprecated
    public class MediationNativeAdSummary extends MediationNativeAdData {

        public String callToAction;

        public List<NativeAd.Image> images;

        public String headline;

        public String advertiser;

        public String body;

        public NativeAd.Image logo;
    }
