/*
 * Renders a Facebook native ad into a given NativeAdLayout once it loads. onAdLoaded inflates the
 * ad unit layout into adLayout and puts an AdOptionsView in its choices container. It then fills
 * the title, body, social context and call to action from the ad's metadata. Next it registers the
 * icon, media and call-to-action views for clicks and tags each component view with its native
 * role. Every callback other than load and error is empty, and errors are only logged. The caller
 * must build this listener with the same NativeAd it loads, because onAdLoaded reads the stored
 * nativeAd and not its ad argument.
 */
package bank.checker;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import eldevex.free.mobilenumbertracker.AppContent.bankingservice.CheckBankBalance;
import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdListener implements NativeAdListener {

    public final NativeAd nativeAd;
    public final Context context;
    public final NativeAdLayout adLayout;

    /**
     * The CheckBankBalance argument is not stored; only the ad, context and layout are kept.
     */
    public FacebookNativeAdListener(CheckBankBalance checkBankBalance, NativeAd nativeAd, Context context,
                             NativeAdLayout adLayout) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * The ad parameter is ignored; all data comes from the nativeAd field.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Views from any earlier registration are released first, before the new views are
        // registered below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_splash, adLayout, false);
        // The view is inflated without attaching and then added, and adLayout is not cleared, so
        // each load appends another ad view.
        adLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        // The options view is bound to this ad and layout, and its icon is drawn white.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        adOptionsView.setIconColor(Color.parseColor("#ffffff"));
        // Clearing the container first and then inserting at index 0 leaves exactly one options
        // view in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Every media callback is empty, so playback and fullscreen events are not acted on.
        nativeAdMedia.setListener(new MediaViewListener() {

            @Override
            public void onPlay(MediaView mediaView) {
            }

            @Override
            public void onVolumeChange(MediaView mediaView, float v) {

            }

            @Override
            public void onPause(MediaView mediaView) {
            }

            @Override
            public void onComplete(MediaView mediaView) {

            }


            @Override
            public void onEnterFullscreen(MediaView mediaView) {

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {

            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {

            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {

            }
        });

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's layout space, and its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText("Sponsored");

        // Register the icon, media and call-to-action views to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // The arguments are the whole ad view, the media view, the icon view and the clickable
        // list. The title and body are not in that list, so they do not take ad clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // Tag the ad component views.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        // These tags mark each view with its native ad role for the ad SDK.
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On error, the layout is left untouched and only the code and message are logged.
        Log.e("hik's", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
