/*
 * Shows caller information. On first creation CallerInfoFragment is placed in fragment_container,
 * and a Facebook native banner is loaded into the ad card through NativeBannerAdListener2. The
 * toolbar back button and the system back key both end at onBackPressed, which finishes the screen
 * with the exit1/exit2 animation. No other state is shared between the methods.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.CallerInfoFragment;
import ads.NativeBannerAdListener2;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

public class Caller_info_activity extends AppCompatActivity implements CallerInfoFragment.InteractionListener {
    public ImageView backBtn;
    @Override
    public void onBackPressed() {
        // Back goes through super.onBackPressed(), which finishes the screen, then applies the
        // exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_caller_info_activity);
        CardView nativeAdCard = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // A one-slot array, created empty and handed only to NativeBannerAdListener2 together with
        // the card and container.
        LinearLayout[] adViews = new LinearLayout[1];

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        NativeAdListener nativeAdListener = new NativeBannerAdListener2(Caller_info_activity.this, nativeAdCard, nativeBannerAd, Caller_info_activity.this, adViews, nativeBannerAdContainer);
        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the load.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the toolbar button through onBackPressed so both paths share the finish
                // and the animation.
                onBackPressed();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            tr.add(R.id.fragment_container, new CallerInfoFragment());
        }
        // commit also runs when nothing was added; an empty transaction changes nothing.
        tr.commit();

    }


}
