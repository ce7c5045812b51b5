/*
 * Shows the bank list screen. BankListFragment fills fragment_container, and two ad paths run
 * beside it. onCreate posts a BankInterstitialLoader on a Handler to run one second later and
 * starts a Facebook native banner load. onResume builds and loads a fresh AdMob interstitial each
 * time the screen comes back to the front. The handler and its runnable are kept in fields so that
 * onDestroy can remove the loader if it is still waiting.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.BankInterstitialListener;
import ads.BankInterstitialLoader;
import ads.NativeBannerAdListener;

import bank.checker.BankListFragment;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;

import eldevex.free.mobilenumbertracker.R;

public class BankActivity extends AppCompatActivity implements BankListFragment.OnFragmentInteractionListener {


    public ImageView backBtn;
    /**
     * AdMob interstitial, replaced with a new instance on every onResume.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public ProgressDialog progressDialog;
    /**
     * Facebook interstitial; onDestroy clears it when it is set.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        // Back finishes the screen through super.onBackPressed(), then applies the exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }
    /**
     * Handler and runnable are fields, not locals, because onDestroy needs this same pair to
     * cancel the delayed post.
     */
    public Handler handler;
    public Runnable delayedRunnable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bank_service_activity);
        handler= new Handler();
        delayedRunnable= new BankInterstitialLoader(BankActivity.this,this);

        // Runs the loader 1000 ms after onCreate, unless onDestroy removes it first.
        handler.postDelayed(delayedRunnable, 1000);
        CardView cv_native_ad = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // A one-slot array, created empty and handed only to the banner listener along with the
        // card and container.
        LinearLayout[] adViews = new LinearLayout[1];
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        NativeAdListener nativeAdListener = new NativeBannerAdListener(BankActivity.this, cv_native_ad, nativeBannerAd, BankActivity.this, adViews, nativeBannerAdContainer);
        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the load.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        backBtn = findViewById(R.id.backBtn);
          backBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // The toolbar button shares the onBackPressed path, so both finish the screen
                  // with the animation.
                  onBackPressed();
              }
          });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            tr.add(R.id.fragment_container, new BankListFragment());
        }
        tr.commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad object and a new request are made on every resume, so each return to this
        // screen starts another load with a BankInterstitialListener attached.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
        adMobInterstitial.setAdListener(new BankInterstitialListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the loader if it is still waiting, so it does not run after the screen is
        // destroyed.
        handler.removeCallbacks(delayedRunnable);
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }


}
