/*
 * Shows a native banner ad inside a card once the ad network reports a load. The caller passes in
 * the card, the banner ad, a shared LinearLayout array and the NativeAdLayout host. A failed load
 * hides the card. A successful load for this listener's own ad inflates a new row into slot 0 of
 * the array and replaces the host's content with it. The ad's advertiser, social text and action
 * label are written into that row, and the button is registered for clicks.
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

import eldevex.free.mobilenumbertracker.AppContent.System_usage_activity;
import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;

public class SystemUsageAdListener implements NativeAdListener {
    /**
     * Card around the ad; its visibility is set by both onError and onAdLoaded.
     */
    public final CardView viewAdCard;
    public final NativeBannerAd bannerAd;
    public final Context context;
    /**
     * Caller's array, needing at least one slot; index 0 is overwritten with each newly inflated
     * row, and the caller reads it through the same reference.
     */
    public final LinearLayout[] adLayouts;
    public final NativeAdLayout nativeAdLayout;

    /**
     * Empty; the interface demands these callbacks, and click, impression and media-download
     * events need no handling here.
     */
    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * The activity parameter is dropped; only the other five arguments are stored.
     */
    public SystemUsageAdListener(System_usage_activity activity, CardView adCard, NativeBannerAd nativeBannerAd, Context context, LinearLayout[] adLayouts, NativeAdLayout nativeAdLayout) {
        this.viewAdCard = adCard;
        this.bannerAd = nativeBannerAd;
        this.context = context;
        this.adLayouts = adLayouts;
        this.nativeAdLayout = nativeAdLayout;
    }

    /**
     * GONE takes the card out of the layout on a failed load instead of leaving a blank
     * space.
     */
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", new StringBuilder("onError: ").append(adError.getErrorMessage()).toString());
        this.viewAdCard.setVisibility(View.GONE);
    }

    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        // The card is shown before the ad identity check, so a callback for any
        // ad reveals it.
        this.viewAdCard.setVisibility(View.VISIBLE);
        // An identity check, not equals: only the exact NativeBannerAd object handed to the
        // constructor gets rendered.
        if (this.bannerAd != null && this.bannerAd == ad) {
            // Unbinds views from any earlier registration so that only the new row is tied to the
            // ad.
            this.bannerAd.unregisterView();
            // Not attached on inflate; the host gives layout params, and the row is added by hand
            // once the old content is removed.
            this.adLayouts[0] = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.s_ad_unit_fb_banner_native, this.nativeAdLayout, false);
            // Removing old content first leaves one ad row in the host even after several loads.
            this.nativeAdLayout.removeAllViews();
            this.nativeAdLayout.addView(this.adLayouts[0]);

            RelativeLayout relativeLayout = this.adLayouts[0].findViewById(R.id.ad_choices_container);

            // Built against the host and inserted at index 0 of the emptied choices container, so
            // options icons don't pile up over reloads.
            AdOptionsView adOptionsView = new AdOptionsView(this.context, this.bannerAd, this.nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
            relativeLayout.removeAllViews();
            relativeLayout.addView(adOptionsView, 0);
            TextView textView = this.adLayouts[0].findViewById(R.id.native_ad_title);
            TextView textView2 = this.adLayouts[0].findViewById(R.id.native_ad_social_context);
            TextView textView3 = this.adLayouts[0].findViewById(R.id.native_ad_sponsored_label);
            MediaView mediaView = this.adLayouts[0].findViewById(R.id.native_icon_view);
            Button button = this.adLayouts[0].findViewById(R.id.native_ad_call_to_action);
            button.setText(this.bannerAd.getAdCallToAction());
            // INVISIBLE keeps the button's space, so the row keeps its shape when the ad has no
            // action.
            button.setVisibility(this.bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            textView.setText(this.bannerAd.getAdvertiserName());
            textView2.setText(this.bannerAd.getAdSocialContext());
            textView3.setText("Sponsored");
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(button);
            // The button is the only view in the clickable list, and mediaView is handed over as
            // the icon view.
            this.bannerAd.registerViewForInteraction(this.adLayouts[0], mediaView, arrayList);
        }
    }
}
