/*
 * Renders a Facebook native banner ad into a card, acting as the ad's listener. onAdLoaded
 * inflates the ad layout into adLayout, records the inflated view in layouts[0], adds the
 * AdChoices view, fills the title, social context, sponsored label and call-to-action button, and
 * registers the view for interaction. onError hides the card, and the other callbacks do nothing.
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

import eldevex.free.mobilenumbertracker.AppContent.Device_info_activity;
import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdHandler implements NativeAdListener {

    public final NativeBannerAd nativeBannerAd;
    public final NativeAdLayout adLayout;
    public final Context context;

    /**
     * Slot 0 receives the inflated ad view, so the array passed in needs at least one element, and
     * the caller reaches the view through it.
     */
    public final LinearLayout[] layouts;
    public final CardView cardView;

    public NativeAdHandler(Device_info_activity activity, CardView cardView, NativeBannerAd nativeBannerAd, Context context, LinearLayout[] layouts, NativeAdLayout adLayout) {
        this.cardView = cardView;
        this.nativeBannerAd = nativeBannerAd;
        this.context = context;
        this.layouts = layouts;
        this.adLayout = adLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", "onError: "+adError.getErrorMessage());
        // A failed load hides the whole card.
        cardView.setVisibility(View.GONE);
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

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: "+ad);
        // The card is shown before the identity check below, so an ad other than this handler's
        // still makes it visible.
        cardView.setVisibility(View.VISIBLE);
        // Only the NativeBannerAd passed to the constructor is rendered; a null field or any other
        // ad returns here.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        layouts[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, adLayout, false);
        // Inflated with attachToRoot false and then added after removeAllViews, so the container
        // holds just this one ad view.
        adLayout.removeAllViews();
        adLayout.addView(layouts[0]);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = layouts[0].findViewById(R.id.ad_choices_container);
        // The AdChoices view is horizontal with an icon size of 20 and goes first in its container
        // after the container is cleared.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = layouts[0].findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = layouts[0].findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = layouts[0].findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = layouts[0].findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = layouts[0].findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText("Sponsored");

        // Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // Only the call-to-action button is in the clickable list, so taps elsewhere in the ad
        // view are not sent to the ad; the MediaView shows the ad's icon.
        nativeBannerAd.registerViewForInteraction(
                layouts[0],
                nativeAdIconView,
                clickableViews);
    }
}
