/*
 * Fills a Facebook native banner ad into a card when it loads and hides the card when loading
 * fails. A load for the expected ad inflates s_ad_unit_fb_banner_native as adLayout's sole child,
 * copies the advertiser name, social context, call to action and a fixed Sponsored label into it,
 * and registers it for interaction. layouts[0], supplied by the caller, receives the inflated view
 * so the caller can reach it.
 */
package bellerix;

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

import eldevex.free.mobilenumbertracker.AppContent.searchhistory.TrackerHistoryDetails;
import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;

public class TrackerNativeAdListener implements NativeAdListener {


    public final CardView container;
    public final NativeBannerAd bannerAd;
    public final Context context;
    public final NativeAdLayout adLayout;

    /**
     * Caller-owned array used as an out slot; it needs a length of at least one.
     */
    public final LinearLayout[] layouts ;
    public TrackerNativeAdListener(TrackerHistoryDetails historyDetails, CardView container, NativeBannerAd bannerAd, Context context, LinearLayout[] layouts, NativeAdLayout adLayout) {

        this.container = container;
        this.bannerAd = bannerAd;
        this.context = context;
        this.layouts = layouts;
        this.adLayout = adLayout;
    }

    public void onAdLoaded(Ad ad) {
        Log.e("divrsity","onAdLoaded: "+ad);
        // Visibility is set first, so the card appears even if the identity check below rejects
        // the callback.
        container.setVisibility(View.VISIBLE);
        if (bannerAd == null || bannerAd != ad) {
            return;
        }

        // Inflate Native Banner Ad into Container
        bannerAd.unregisterView();
        // The unregisterView call just above drops any previous binding before the ad is attached
        // to a fresh view.
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, adLayout, false);
        this.layouts[0] = adView;
        // Clearing first keeps exactly one ad view in adLayout across repeated loads.
        adLayout.removeAllViews();
        adLayout.addView(this.layouts[0]);
        RelativeLayout adChoicesContainer = this.layouts[0].findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, bannerAd, adLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
        adChoicesContainer.removeAllViews();
        // The ad choices view goes in at index 0 of its cleared container.
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = this.layouts[0].findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = this.layouts[0].findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.layouts[0].findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = this.layouts[0].findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = this.layouts[0].findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // With no call to action the button is INVISIBLE, keeping its space in the layout.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText("Sponsored");

        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        bannerAd.registerViewForInteraction(this.layouts[0], nativeAdIconView, clickableViews);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    public void onError(Ad ad, AdError adError) {
        Log.e("diversity","onError: "+adError.getErrorMessage());
        // On failure the card is GONE and takes no space.
        container.setVisibility(View.GONE);
    }

    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
