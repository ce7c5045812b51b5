/*
 * Puts a native banner ad into a container once it loads, and hides the card on error. On load it
 * checks that the callback is for the ad it was built with. It then inflates the banner layout as
 * adLayout's only child and stores it in adViews[0], which the caller shares through the array.
 * Finally it adds the ad-choices view, sets the title, social context, sponsored label and
 * call-to-action text, and registers the view with only the button clickable.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.AppContent.Caller_info_activity;
import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAdListener2 implements NativeAdListener {
    public final CardView adCard;
    public final NativeBannerAd nativeAd;
    public final Context context;
    public final LinearLayout[] adViews;
    public final NativeAdLayout adLayout;

    public NativeBannerAdListener2(Caller_info_activity activity, CardView adCard, NativeBannerAd nativeAd, Context context, LinearLayout[] adViews, NativeAdLayout adLayout) {

        this.adCard = adCard;
        this.nativeAd = nativeAd;
        this.context = context;
        this.adViews = adViews;
        this.adLayout = adLayout;

    }

    @Override
    public void onError(final Ad ad, AdError error) {

        Log.e("diversity", "onError: " + error.getErrorMessage());

        adCard.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: "+ad);
        adCard.setVisibility(View.VISIBLE);
        // Callbacks for any other ad object are ignored, because the comparison is by identity.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container

        nativeAd.unregisterView();

        // The previous view registration is removed above before a fresh view is inflated and
        // bound.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Add the Ad view into the ad container.
        adViews[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, adLayout, false);

        // Clearing first leaves the new banner as the only child, so repeated loads do not stack
        // views.
        adLayout.removeAllViews();
        adLayout.addView(adViews[0]);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = adViews[0].findViewById(R.id.ad_choices_container);
        // The options view is horizontal at size 20 and goes at index 0 of its emptied container.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adViews[0].findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adViews[0].findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adViews[0].findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = adViews[0].findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adViews[0].findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText("Sponsored");

        // Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // The icon MediaView displays the ad icon; only the views in the list react to clicks.
        nativeAd.registerViewForInteraction(adViews[0], nativeAdIcon, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
