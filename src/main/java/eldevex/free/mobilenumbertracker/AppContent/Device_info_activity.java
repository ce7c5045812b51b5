/*
 * Shows device information. On first creation a DeviceInfoPagerFragment is placed in
 * fragment_container, and a Facebook native banner is loaded into the ad card and container
 * through NativeAdHandler. The activity implements the listener interfaces of the pager fragment
 * and of two page fragment types, so it can act as their listener. The back key and the toolbar
 * button both end in onBackPressed with the exit animation.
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

import ads.DeviceInfoFirstPageFragment;
import ads.DeviceInfoPageFragment;
import ads.DeviceInfoPagerFragment;
import ads.NativeAdHandler;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

public class Device_info_activity extends AppCompatActivity implements DeviceInfoPagerFragment.InteractionListener, DeviceInfoFirstPageFragment.DeviceInfoListener, DeviceInfoPageFragment.InteractionListener {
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
        setContentView(R.layout.activity_device_info_activity);
        CardView nativeAdCard = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // A one-slot array, created empty and handed only to NativeAdHandler together with the
        // card and container.
        LinearLayout[] adViews = new LinearLayout[1];

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        NativeAdListener nativeAdListener = new NativeAdHandler(Device_info_activity.this, nativeAdCard, nativeBannerAd, Device_info_activity.this, adViews, nativeBannerAdContainer);
        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the load.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the back-key path, so the toolbar button also finishes with exit1/exit2.
                onBackPressed();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        // Only the pager fragment is added to fragment_container here.
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            tr.add(R.id.fragment_container, new DeviceInfoPagerFragment());
        }
        // commit also runs when nothing was added, as on recreation; an empty transaction changes
        // nothing.
        tr.commit();
    }



}
