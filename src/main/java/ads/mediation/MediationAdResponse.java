package ads.mediation;

import android.os.Bundle;

import java.util.List;

public class MediationAdResponse {
    public Object customData;

    public boolean isVideoAd;

    public String headline;

    public List<nativeads.NativeAdContent.Image> images;

    public String body;

    public nativeads.NativeAdContent.Image logo;

    public String advertiser;

    public String store;

    /**
     * This is a boxed Double, so a missing rating stays null, and unboxing it into a double would
     * throw.
     */
    public Double starRating;

    public String price;
    public Bundle extras = new Bundle();
    public ads.AdMediaContent mediaContent;
    public String callToAction;
    public boolean isImageAd;
}
