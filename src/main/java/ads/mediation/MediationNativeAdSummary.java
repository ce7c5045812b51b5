package ads.mediation;

import java.util.List;

    /**
     * Unlike the details holder, this one has no star rating or price field.
     */
    @Deprecated
    public class MediationNativeAdSummary extends MediationNativeAdData {

        public String callToAction;

        public List<nativeads.NativeAdContent.Image> images;

        public String headline;

        public String advertiser;

        public String body;

        public nativeads.NativeAdContent.Image logo;
    }
