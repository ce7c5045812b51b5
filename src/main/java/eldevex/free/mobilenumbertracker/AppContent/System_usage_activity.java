/*
 * Screen that shows system usage information by hosting SystemUsageFragment in its fragment
 * container, with a Facebook native banner ad in a card above it. The banner is loaded in onCreate
 * with all media cached. SystemUsageAdListener receives the ad callbacks along with the card, the
 * ad layout and a one-slot view array. The back button and the system back key both end with the
 * same exit animation.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import ads.SystemInfoPage2Fragment;
import ads.SystemUsageAdListener;
import ads.SystemUsageFragment;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

/**
 * Implements both fragment listener interfaces, so the hosted fragments can call back into this
 * activity.
 */
public class System_usage_activity extends AppCompatActivity implements SystemUsageFragment.OnFragmentInteractionListener, SystemInfoPage2Fragment.Listener {

    public FragmentTransaction fragmentTransaction;
    public ImageView backButton;


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(R.anim.exit1,R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usage_activity);

        // facebook native ad
        final CardView cardView = findViewById(R.id.cv_native_ad);
        // Single-slot array shared with the listener, so the listener can store the inflated ad
        // view where this activity also holds it.
        final LinearLayout[] adViews = new LinearLayout[1];
        final NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        final NativeBannerAd  nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));

        NativeAdListener nativeAdListener = new SystemUsageAdListener(System_usage_activity.this, cardView, nativeBannerAd, System_usage_activity.this, adViews, nativeAdLayout);
        // MediaCacheFlag.ALL asks the SDK to cache the ad's media before reporting the ad as
        // loaded.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(nativeAdListener).build());


        backButton =findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Goes through onBackPressed so the exit animation override applies.
                onBackPressed();
            }
        });

        // Runs on every creation, including recreation from saved state, so any restored fragment
        // in the container is replaced by a new SystemUsageFragment.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,new SystemUsageFragment());

        // commit is asynchronous. The fragment is attached after onCreate returns.
        fragmentTransaction.commit();
    }


}
