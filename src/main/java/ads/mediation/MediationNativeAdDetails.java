/*
 * A deprecated native ad holder that adds text, logo, images, price, advertiser and rating to the
 * fields it inherits from MediationNativeAdData.
 */
package ads.mediation;

import java.util.List;

import com.google.android.gms.ads.formats.NativeAd;

    @Deprecated
    public class MediationNativeAdDetails extends MediationNativeAdData {

        public String body;

        public String callToAction;

        public String headline;

        public NativeAd.Image logo;

        public List<NativeAd.Image> images;

        /**
         * This is a primitive double, so it defaults to 0.0 and cannot be null.
         */
        public double starRating;

        public String price;

        public String advertiser;
    }
