/*
 * Fills a native banner ad card when the com.facebook.ads SDK reports a load, and hides the card
 * when it reports an error. The listener keeps the ad, a context for inflation, a shared
 * LinearLayout array and the NativeAdLayout host. onAdLoaded inflates the ad row into the host and
 * puts it in slot 0 of the array, where the creator can reach it. It then binds the ad's texts and
 * registers the row for interaction. The media, click and impression callbacks do nothing.
 */
package app.dialogs;

import android.app.Activity;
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
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;

public class BannerAdListener implements NativeAdListener {
    public final NativeBannerAd nativeAd;
    public final Context context;
    /**
     * Shared with whoever built the listener: slot 0 is overwritten with the newly inflated row on
     * each matching load, so the array needs at least one element.
     */
    public final LinearLayout[] nativeAdViews;
    public final NativeAdLayout adLayout;
    public final CardView adCard;

    /**
     * The activity argument is not stored; only the given context is used, both for inflation and
     * for the AdOptionsView.
     */
    public BannerAdListener(Activity activity, CardView adCard, NativeBannerAd nativeAd, Context context, LinearLayout[] nativeAdViews, NativeAdLayout adLayout) {
        this.adCard = adCard;
        this.nativeAd = nativeAd;
        this.context = context;
        this.nativeAdViews = nativeAdViews;
        this.adLayout = adLayout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", "onError: " + adError.getErrorMessage());
        // GONE takes the card out of layout, so a failed load leaves no empty ad space behind.
        this.adCard.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        // The card is shown before the identity check below, so it becomes visible even when the
        // callback is for a different ad.
        this.adCard.setVisibility(View.VISIBLE);
        NativeAdBase nativeAdBase = this.nativeAd;
        // Only the ad this listener was built with is bound; a null field or a callback for any
        // other Ad object returns here.
        if (nativeAdBase == null || nativeAdBase != ad) {
            return;
        }
        // Drops any earlier view registration before a new row is bound to the ad.
        nativeAdBase.unregisterView();
        // Inflated without attaching, then added after removeAllViews, so the host ends up holding
        // exactly this one row.
        this.nativeAdViews[0] = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.s_ad_unit_fb_banner_native, this.adLayout, false);
        this.adLayout.removeAllViews();
        this.adLayout.addView(this.nativeAdViews[0]);
        RelativeLayout relativeLayout = this.nativeAdViews[0].findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.context, this.nativeAd, this.adLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
        relativeLayout.removeAllViews();
        relativeLayout.addView(adOptionsView, 0);
        TextView titleView = this.nativeAdViews[0].findViewById(R.id.native_ad_title);
        TextView socialContextView = this.nativeAdViews[0].findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabelView = this.nativeAdViews[0].findViewById(R.id.native_ad_sponsored_label);
        MediaView mediaView = this.nativeAdViews[0].findViewById(R.id.native_icon_view);
        Button button = this.nativeAdViews[0].findViewById(R.id.native_ad_call_to_action);
        button.setText(this.nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the row layout does not shift when the ad has no
        // call to action.
        button.setVisibility(this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(this.nativeAd.getAdvertiserName());
        socialContextView.setText(this.nativeAd.getAdSocialContext());
        sponsoredLabelView.setText("Sponsored");
        // Only the call-to-action button is handed over as a clickable view.
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(button);
        this.nativeAd.registerViewForInteraction(this.nativeAdViews[0], mediaView, arrayList);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
