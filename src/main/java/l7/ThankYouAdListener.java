package l7;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import eldevex.free.mobilenumbertracker.splashexit.activity.ThankYouActivity;

/**
 * Receives the native ad that ThankYouActivity's AdLoader loads into adPlaceholder. The Google
 * Mobile Ads stand-in (stubs/) never loads one, so the placeholder stays empty.
 */
public class ThankYouAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ThankYouActivity activity;
    public final LinearLayout adPlaceholder;

    public ThankYouAdListener(ThankYouActivity activity, LinearLayout adPlaceholder) {
        this.activity = activity;
        this.adPlaceholder = adPlaceholder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Rendering needs the SDK's native ad view, which the stand-in does not provide.
    }
}
