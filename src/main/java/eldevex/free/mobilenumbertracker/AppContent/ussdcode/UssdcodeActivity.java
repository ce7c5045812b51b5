/*
 * Lets the user pick a mobile carrier from a grid of eight cards and opens UssdInformation for it.
 * A tap stores the card's position in the static selectedCarrier, starts UssdInformation, and
 * shows an interstitial if one has loaded. onResume requests a fresh interstitial each time the
 * screen comes back. onCreate loads a native banner ad and schedules a UssdcodeDelayedTask one
 * second out, which onDestroy removes from the handler.
 */
package eldevex.free.mobilenumbertracker.AppContent.ussdcode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import ads.NativeBannerAdListener;

import eldevex.free.mobilenumbertracker.R;

import j7.UssdcodeDelayedTask;
import j7.UssdcodeInterstitialListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class UssdcodeActivity extends AppCompatActivity {

    public ImageView backButton;
    /**
     * Static so UssdInformation can read it. It holds the grid position as a decimal string and
     * defaults to "0", so the first carrier is used if nothing was tapped.
     */
    public static String selectedCarrier = "0";
    public GridView gridview;
    /**
     * Replaced in every onResume. The grid's click listener reaches it by casting the adapter's
     * context to this class.
     */
    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd fb_interstitial;
    public ProgressDialog progressDialog;
    /**
     * handler and delayedTask are kept as fields so onDestroy can cancel the task if it has not
     * run yet.
     */
    public Handler handler;
    public Runnable delayedTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ussd_code);
        handler = new Handler();
        delayedTask = new UssdcodeDelayedTask(this, this);
        // Runs 1000 ms after creation.
        handler.postDelayed(delayedTask, 1000);

        CardView nativeAdContainer = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        LinearLayout adContainers[] = new LinearLayout[1];


        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        NativeAdListener nativeAdListener = new NativeBannerAdListener(this, nativeAdContainer, nativeBannerAd, this, adContainers, nativeBannerAdContainer);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the exit animation plays.
                onBackPressed();
            }
        });
        gridview = findViewById(R.id.myGrid);
        // The context must be this activity: getView casts it to Activity to get the inflater, and
        // the click listener casts it to UssdcodeActivity.
        gridview.setAdapter(new CarrierGridAdapter(UssdcodeActivity.this));
        gridview.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
    }

    /**
     * Serves eight cards from two parallel arrays, where position i pairs carriericon[i] with
     * carriername[i]. That same index is what UssdInformation maps to a JSON key.
     */
    public static class CarrierGridAdapter extends BaseAdapter {

        /**
         * These are display labels only. UssdInformation picks its JSON key by index, so
         * reordering this array changes which codes a card opens unless both places change
         * together.
         */
        public static String[] carriername = new String[]{"Airtel",
                "Aircel", "Idea", "Vodafone", "Telenor", "Tata Docomo", "Bsnl", "Reliance"};
        public Integer[] carriericon = new Integer[]{R.drawable.card_airtel,
                R.drawable.card_aircel, R.drawable.card_idea, R.drawable.card_vodafone, R.drawable.card_telenor, R.drawable.card_tata_docomo, R.drawable.card_bsnl, R.drawable.card_reliance};
        public Context context;

        public CarrierGridAdapter(Context c) {
            context = c;
        }

        public int getCount() {
            // The count comes from the icon array, so the name array must be at least as long.
            return carriericon.length;
        }

        public Object getItem(int position) {
            return carriericon[position];
        }

        public long getItemId(int position) {
            // Every item reports id 0.
            return 0;
        }

        public static class ViewHolder {
            public TextView txtName;
            public LinearLayout card_view;
            public ImageView iv_img;
        }

        /**
         * Recycles rows by keeping a ViewHolder in the view tag. A new row is inflated and its
         * three child views are looked up once; a reused row reads them back from the tag.
         */
        public View getView(final int position, View v, ViewGroup parent) {
            ViewHolder viewHolder;
            if (v == null) {
                v = ((Activity) context).getLayoutInflater().inflate(R.layout.simitem, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.card_view = v.findViewById(R.id.card_view1);
                viewHolder.txtName = v.findViewById(R.id.txtName);
                viewHolder.iv_img = v.findViewById(R.id.iv_img);

                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            viewHolder.iv_img.setImageResource(carriericon[position]);
            viewHolder.txtName.setText(carriername[position]);
            // A new listener is set on each bind, so a recycled card always reports its current
            // position.
            viewHolder.card_view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // For example, tapping the fourth card (position 3) stores "3", which
                    // UssdInformation reads as the Vodafone array.
                    selectedCarrier = String.valueOf(position);

                    Intent intent = new Intent(context, UssdInformation.class);
                    context.startActivity(intent);

                    UssdcodeActivity act = ((UssdcodeActivity) context);
                    // The ad is shown only once it has finished loading; otherwise the tap just
                    // opens the list.
                    if (act.adMobInterstitial != null && act.adMobInterstitial.isLoaded()) {

                        act.adMobInterstitial.show();

                    }
                    }

            });

            return v;
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Each resume builds a new interstitial and sends a new ad request, replacing the one from
        // the previous resume.
        adMobInterstitial = new InterstitialAd(this);

        adMobInterstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);

        adMobInterstitial.setAdListener(new UssdcodeInterstitialListener(this));
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Cancels the one-second task if the screen is destroyed before it runs.
        handler.removeCallbacks(delayedTask);

        if (fb_interstitial != null) {
            fb_interstitial = null;
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the exit animation after the screen finishes.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

}
