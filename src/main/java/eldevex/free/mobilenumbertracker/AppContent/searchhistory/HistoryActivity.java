/*
 * Shows the saved search history in a vertical RecyclerView, with a message in place of rows when
 * the history is empty, and carries ads from two networks. onCreate schedules an
 * InterstitialLoader one second out, requests a Facebook native banner, then loads the history
 * from SearchHistoryStore and hands that list to HistoryAdapter. Each onResume builds and loads a
 * fresh AdMob interstitial into adMobInterstitial, and onDestroy cancels the loader runnable if it
 * has not run yet.
 */
package eldevex.free.mobilenumbertracker.AppContent.searchhistory;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import bellerix.AdmobInterstitialCallback;
import bellerix.HistoryAdapter;
import bellerix.InterstitialLoader;
import bellerix.NativeBannerAdListener;
import bellerix.SearchHistoryStore;
import bellerix.TemplateActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;

public class HistoryActivity extends TemplateActivity implements View.OnClickListener {

    public ArrayList<String> arrayList = new ArrayList<>();
    public ImageView backImage;
    public TextView emptyMessage;
    public HistoryAdapter historyAdapter;
    public RecyclerView historyList;
    public SearchHistoryStore historyStore;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public InterstitialAd interstitialAd;

    public ProgressDialog progressDialog;
    public Handler handler;
    public Runnable adRunnable;


    @Override
    public int getLayoutId() {
        // The layout must supply the rvHistory, txtMessage and imgBack views that initViews looks
        // up.
        return R.layout.tracker_history;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void initViews() {
        historyList = findViewById(R.id.rvHistory);
        emptyMessage = findViewById(R.id.txtMessage);
        backImage = findViewById(R.id.imgBack);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // historyList and emptyMessage are used below without being looked up here, so initViews
        // must already have set them by the time super.onCreate returns.
        super.onCreate(savedInstanceState);

        handler = new Handler();
        adRunnable = new InterstitialLoader(this, this);
        // Runs the interstitial loader after one second, and onDestroy removes it if the activity
        // is destroyed first.
        handler.postDelayed(adRunnable, 1000);

        CardView nativeBannerAdContainer = findViewById(R.id.cv_native_ad);
        final NativeAdLayout nativeBannerAdView = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        final LinearLayout[] adViews = new LinearLayout[1];
        // Request an ad
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, this.getString(R.string.fb_banner_native));
        NativeAdListener nativeAdListener = new NativeBannerAdListener(this, nativeBannerAdContainer, nativeBannerAd, this, adViews, nativeBannerAdView);
        nativeBannerAd.loadAd(
                nativeBannerAd
                        .buildLoadAdConfig()
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .withAdListener(nativeAdListener)
                        .build());

        ImageView squareImage = (ImageView) findViewById(R.id.img_square);
        FrameLayout mainContainer = (FrameLayout) findViewById(R.id.MainContainer);

        historyStore = new SearchHistoryStore();

        // The adapter receives this same list, so the message and the rows come from one load:
        // zero entries shows the message over an empty list, and any entry hides it.
        arrayList = historyStore.loadSearchHistory(this);
        if (arrayList.size() == 0) {
            emptyMessage.setVisibility(View.VISIBLE);
        } else {
            emptyMessage.setVisibility(View.GONE);
        }

        historyAdapter = new HistoryAdapter(this, arrayList);
        // Rows stack top to bottom, not reversed, in the order loadSearchHistory returned them.
        historyList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        historyList.setItemAnimator(new DefaultItemAnimator());
        historyList.setAdapter(historyAdapter);


    }

    @Override
    public void setupListeners() {
        // Only the back image is registered here, so onClick goes back without checking which view
        // was tapped.
        backImage.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial object replaces the previous one on every resume, so each return to
        // this screen starts a new ad request.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new AdmobInterstitialCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(adRunnable);
        if (interstitialAd != null) {
            interstitialAd
                    = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Going through onBackPressed applies the exit animation as well.
        onBackPressed();
    }
}
