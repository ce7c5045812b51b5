package ads.mediation;

import java.util.List;

    @Deprecated
    public class MediationNativeAdDetails extends MediationNativeAdData {

        public String body;

        public String callToAction;

        public String headline;

        public nativeads.NativeAdContent.Image logo;

        public List<nativeads.NativeAdContent.Image> images;

        /**
         * This is a primitive double, so an unset rating reads as 0.0, never null.
         */
        public double starRating;

        public String price;

        public String advertiser;
    }
