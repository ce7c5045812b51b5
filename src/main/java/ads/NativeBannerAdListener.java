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

import android.app.Activity;
import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a loaded native banner inside adLayout and hides adCard on error. adViews is a holder
 * shared with the caller, and slot 0 receives the view inflated on each load.
 */
public class NativeBannerAdListener implements NativeAdListener {

  public final NativeBannerAd bannerAd;
  public final CardView adCard;
  public final Context appcontext;
  public final LinearLayout[] adViews;
  public final NativeAdLayout adLayout;

  public NativeBannerAdListener(
    Activity activity,
    CardView adCard,
    NativeBannerAd bannerAd,
    Context appcontext,
    LinearLayout[] adViews,
    NativeAdLayout adLayout
  ) {
    this.adCard = adCard;
    this.bannerAd = bannerAd;
    this.appcontext = appcontext;
    this.adViews = adViews;
    this.adLayout = adLayout;
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    Log.e("diversity", "onError: " + adError.getErrorMessage());
    // GONE rather than INVISIBLE, so the empty card takes no room in the layout.
    adCard.setVisibility(View.GONE);
  }

  @Override
  public void onAdLoaded(Ad ad) {
    Log.e("divrsity", "onAdLoaded: " + ad);
    adCard.setVisibility(View.VISIBLE);

    // Identity check, so a callback for any other ad object leaves the layout untouched. The card
    // is already visible at this point even when it returns.
    if (bannerAd == null || bannerAd != ad) {
      // Only the ad this listener was created for is shown
      return;
    }

    // Unregister last ad

    bannerAd.unregisterView();

    // Add the Native Ad View to your ad container
    LayoutInflater inflater = LayoutInflater.from(appcontext);
    // Inflate the Native Ad Layout and add it to the ad container(make sure the container is empty, or ads will stack up)
    adViews[0] =
      (LinearLayout) inflater.inflate(
        R.layout.s_ad_unit_fb_banner_native,
        adLayout,
        false
      );
    // Cleared after inflating (attachToRoot false) and before addView, so a repeated load replaces
    // the previous view instead of stacking a second one.
    adLayout.removeAllViews();

    adLayout.addView(adViews[0]);

    // Add the AdOptionsView to your ad container
    RelativeLayout adChoicesContainer = adViews[0].findViewById(
      R.id.ad_choices_container
    );
    AdOptionsView adOptionsView = new AdOptionsView(
      appcontext,
      bannerAd,
      adLayout,
      AdOptionsView.Orientation.HORIZONTAL,
      20
    );
    // Emptied first so that only one options view ever sits at index 0, even across reloads.
    adChoicesContainer.removeAllViews();
    adChoicesContainer.addView(adOptionsView, 0);

    // Create native UI using the ad metadata.
    TextView nativeAdTitle = adViews[0].findViewById(R.id.native_ad_title);
    TextView nativeAdSocialContext = adViews[0].findViewById(
      R.id.native_ad_social_context
    );
    TextView nativeAdSponsoredLabel = adViews[0].findViewById(
      R.id.native_ad_sponsored_label
    );
    // This view is passed as the icon argument at registration below, not as a clickable view.
    MediaView nativeAdIconView = adViews[0].findViewById(R.id.native_icon_view);
    Button nativeAdCallToAction = adViews[0].findViewById(
      R.id.native_ad_call_to_action
    );

    // Set the Text.
    nativeAdCallToAction.setText(bannerAd.getAdCallToAction());

    // INVISIBLE keeps the button's space, so the title and text do not shift when there is no call
    // to action.
    nativeAdCallToAction.setVisibility(
      bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE
    );
    nativeAdTitle.setText(bannerAd.getAdvertiserName());

    nativeAdSocialContext.setText(bannerAd.getAdSocialContext());

    nativeAdSponsoredLabel.setText("Sponsored");

    // Create a list of clickable views

    List<View> clickableViews = new ArrayList<>();
    // Only the call-to-action button is made clickable; the title, social context and label stay
    // inert.
    clickableViews.add(nativeAdCallToAction);

    // Register the CTA button to listen for clicks.

    bannerAd.registerViewForInteraction(
      adViews[0],
      nativeAdIconView,
      clickableViews
    );
  }

  @Override
  public void onAdClicked(Ad ad) {}

  @Override
  public void onLoggingImpression(Ad ad) {}

  @Override
  public void onMediaDownloaded(Ad ad) {}
}
