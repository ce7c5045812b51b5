/*
 * Renders a full native ad, with icon, media, body and call-to-action, into a host NativeAdLayout
 * when the ad network reports a load. onAdLoaded binds this.nativeAd whatever Ad the callback
 * passes. It inflates the ad layout, attaches a white options view, fills the text fields,
 * registers the clickable views and tags each view with its component role. onError only logs the
 * code and message. The other callbacks, including each MediaViewListener event, are no-ops.
 */
package ads;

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

import android.app.Activity;
import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;

public class DetailNativeAdListener implements NativeAdListener {
    public final Context context;
    public final NativeAd nativeAd;
    public final NativeAdLayout nativeAdLayout;

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * The activity argument is not kept; context drives both inflation and the options view.
     */
    public DetailNativeAdListener(Activity activity, NativeAd nativeAd, Context context, NativeAdLayout nativeAdLayout) {

        this.nativeAd = nativeAd;
        this.context = context;
        this.nativeAdLayout = nativeAdLayout;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
        // Logs the error code and message but changes no view, so whatever the host showed before
        // stays in place.
        Log.e("dev", new StringBuilder("onError:n ").append(adError.getErrorCode()).append(" ").append(adError.getErrorMessage()).toString());
    }

    public void onAdLoaded(Ad ad) {
        // Releases views bound by an earlier registration before the new layout is registered
        // below.
        this.nativeAd.unregisterView();

        LayoutInflater from = LayoutInflater.from(this.context);
        // Inflated without attaching; the host is passed only for layout params, and the view is
        // added by hand on the next line.
        LinearLayout linearLayout = (LinearLayout) from.inflate(R.layout.s_ad_unit_fb_splash, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(linearLayout);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.context, this.nativeAd, this.nativeAdLayout);
        // The hex string is parsed to an ARGB int that colours the options icon white.
        adOptionsView.setIconColor(Color.parseColor("#ffffff"));
        // Emptied first so that exactly one options view sits at index 0.
        linearLayout2.removeAllViews();
        linearLayout2.addView(adOptionsView, 0);
        MediaView mediaView = (MediaView) linearLayout.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) linearLayout.findViewById(R.id.native_ad_title);
        MediaView mediaView2 = (MediaView) linearLayout.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) linearLayout.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) linearLayout.findViewById(R.id.native_ad_body);
        TextView textView4 = (TextView) linearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button button = (Button) linearLayout.findViewById(R.id.native_ad_call_to_action);
        // Every body is empty, so video play, pause, volume and fullscreen events are received and
        // ignored.
        mediaView2.setListener(new MediaViewListener() {
            public void onPause(MediaView mediaView) {
            }

            public void onPlay(MediaView mediaView) {
            }

            public void onVolumeChange(MediaView mediaView, float f) {
            }

            public void onComplete(MediaView mediaView) {
            }

            public void onEnterFullscreen(MediaView mediaView) {
            }

            public void onExitFullscreen(MediaView mediaView) {
            }

            public void onFullscreenBackground(MediaView mediaView) {
            }

            public void onFullscreenForeground(MediaView mediaView) {
            }
        });
        textView.setText(this.nativeAd.getAdvertiserName());
        textView3.setText(this.nativeAd.getAdBodyText());
        textView2.setText(this.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's slot in the layout when the ad has no action.
        button.setVisibility(this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(this.nativeAd.getAdCallToAction());
        textView4.setText("Sponsored");
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(mediaView);
        arrayList.add(mediaView2);
        arrayList.add(button);
        // Arguments in order: the root layout, the media view, the icon view, then the views that
        // count as clicks (icon, media and button); the title, body and social text are not in
        // that list.
        this.nativeAd.registerViewForInteraction(linearLayout, mediaView2, mediaView, arrayList);
        // Each tag marks a view with its component role for the ad SDK; the sponsored label and
        // media view stay untagged.
        NativeAdBase.NativeComponentTag.tagView(mediaView, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(textView, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(textView3, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(textView2, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(button, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }
}
