/*
 * Builds the operator list screen from a static table of three operators with three service
 * numbers each, shown by an OperatorAdapter in a RecyclerView that reports taps back to this
 * activity as its InteractionListener. Alongside the list, onCreate schedules a
 * SimaInterstitialLoader for one second later and loads a Facebook native banner into the ad card.
 * onResume builds and loads a new AdMob interstitial each time, and onDestroy cancels the loader
 * if it is still pending.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.NodeItem;
import ads.OperatorAdapter;
import ads.SimaInterstitialListener;
import ads.SimaInterstitialLoader;
import ads.SimaNativeAdListener;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the mobile operators; a tap opens DetailActivity with that operator's service numbers.
 * items, operatorIcons and the rows of every NodeItem.values (titled by numberTitles) share their indexes.
 */
public class SimaActivity extends AppCompatActivity implements OperatorAdapter.InteractionListener {

    /**
     * Row titles, by index into each operator's numbers.
     */
    public static String[] numberTitles = {"Balance Enquiry", "Own Number", "Customer Care"};
    /**
     * Must grow together with items, since each operator's icon is found at the same position as
     * that operator.
     */
    public static int[] operatorIcons = {R.drawable.op_airtel, R.drawable.op_jio, R.drawable.op_bsnl};
    /**
     * Static, so the static block fills it once per process and every instance of the activity
     * shares the same list, even across recreation.
     */
    public static List<NodeItem> items = new ArrayList<>();

    static {
        // The numbers follow numberTitles: for Airtel, "*123#" is Balance Enquiry, "*282#" is Own
        // Number and "121" is Customer Care.
        items.add(operator("Airtel", "*123#", "*282#", "121"));
        items.add(operator("Jio", "*333#", "*1#", "199"));
        items.add(operator("BSNL", "*123#", "*888#", "1503"));
    }

    /**
     * This class never assigns progressDialog or interstitialAd. The activity is passed to
     * SimaInterstitialLoader and to the ad listeners, which can reach these public fields.
     */
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    /**
     * Fully qualified because the simple name InterstitialAd already refers to the Facebook class.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Kept as fields so that onDestroy can remove exactly the runnable that onCreate posted.
     */
    public Handler handler;
    public Runnable delayedRunnable;

    /**
     * The varargs are stored in values in call order, so callers must pass the numbers in
     * numberTitles order.
     */
    private static NodeItem operator(String label, String... values) {
        NodeItem item = new NodeItem();
        item.label = label;
        item.values = values;
        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sima);
        handler = new Handler();
        // The activity is passed twice, once as the activity and once as the Context.
        delayedRunnable = new SimaInterstitialLoader(this, this);
        // Runs once after one second; onDestroy removes it if the activity ends sooner.
        handler.postDelayed(delayedRunnable, 1000);

        CardView cvNativeAd = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        // MediaCacheFlag.ALL asks the Facebook SDK to cache all of the ad's media as part of the
        // load.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig()
                .withAdListener(new SimaNativeAdListener(this, cvNativeAd, nativeBannerAd, this, new LinearLayout[1], nativeBannerAdContainer))
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so that the custom exit animation also applies to
                // this button.
                onBackPressed();
            }
        });

        RecyclerView operatorList = findViewById(R.id.rcOperatorList);
        operatorList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the static items list itself.
        operatorList.setAdapter(new OperatorAdapter(this, this, items));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh AdMob interstitial on every resume; OperatorClickListener shows it once loaded.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_inter));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new SimaInterstitialListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, replacing the default close
        // animation with exit1 and exit2.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Does nothing if the runnable has already run.
        handler.removeCallbacks(delayedRunnable);
        interstitialAd = null;
    }
}
