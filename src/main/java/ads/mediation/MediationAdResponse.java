/*
 * A plain mutable holder for the assets of a mediated ad response: text, images, media content and
 * format flags. Only extras starts non-null, as an empty Bundle.
 */
package ads.mediation;

import android.os.Bundle;

import java.util.List;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.NativeAd;

public class MediationAdResponse {
    public Object customData;

    public boolean isVideoAd;

    public String headline;

    public List<NativeAd.Image> images;

    public String body;

    public NativeAd.Image logo;

    public String advertiser;

    public String store;

    /**
     * This is a boxed Double, so unlike a primitive it can be left null when there is no rating.
     */
    public Double starRating;

    public String price;
    public Bundle extras = new Bundle();
    public MediaContent mediaContent;
    public String callToAction;
    public boolean isImageAd;
}
