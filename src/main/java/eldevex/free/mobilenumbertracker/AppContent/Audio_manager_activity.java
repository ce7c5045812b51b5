package eldevex.free.mobilenumbertracker.AppContent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import ads.NativeBannerAdListener;
import ads.AudioManagerFragment;

import eldevex.free.mobilenumbertracker.R;

/**
 * Screen that hosts AudioManagerFragment in fragment_container and loads one Facebook native
 * banner ad through NativeBannerAdListener.
 */
public class Audio_manager_activity extends AppCompatActivity implements AudioManagerFragment.AudioManagerListener {

    public ImageView backBtn;

    @Override
    public void onBackPressed() {
        // Back goes through super.onBackPressed(), which finishes the screen. The exit animation
        // pair is applied after it.
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_audio_manager_activity);
        CardView nativeAdCard = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // One-slot array handed to the listener. Nothing in this method fills it, so any view the
        // listener stores there is reached through this same reference.
        LinearLayout[] adViews = new LinearLayout[1];

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        NativeAdListener nativeAdListener = new NativeBannerAdListener(Audio_manager_activity.this, nativeAdCard, nativeBannerAd, Audio_manager_activity.this, adViews, nativeBannerAdContainer);
        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the load.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());


backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other screens, this button calls finish() directly. It skips
                // onBackPressed and the exit animation.
                finish();
            }
        });


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            tr.add(R.id.fragment_container, new AudioManagerFragment());
        }
        tr.commit();
    }



}
