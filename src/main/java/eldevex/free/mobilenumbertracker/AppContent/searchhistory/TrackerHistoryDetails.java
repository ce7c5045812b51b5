package eldevex.free.mobilenumbertracker.AppContent.searchhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.PhoneInfoParser;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import bellerix.TemplateActivity;
import bellerix.TrackerNativeAdListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Shows state and provider for the "original" number extra. It looks up the number's leading
 * digits in the data5.txt and data4.txt assets.
 */
public class TrackerHistoryDetails extends TemplateActivity implements View.OnClickListener {

    public String originalNumber;
    public TextView numberView, stateView, providerView;


    @Override
    public int getLayoutId() {
        return R.layout.tracker_track_details;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void initViews() {
        ImageView backImage = (ImageView) findViewById(R.id.ivBack);
        numberView = findViewById(R.id.txtNumber);
        stateView = findViewById(R.id.txtState);
        providerView = findViewById(R.id.txtProvider);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CardView nativeBannerAdContainer = findViewById(R.id.cv_native_ad);
        final NativeAdLayout nativeBannerAdView = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        final LinearLayout[] adViews = new LinearLayout[1];

        final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, this.getString(R.string.fb_banner_native));
        NativeAdListener nativeAdListener = new TrackerNativeAdListener(this, nativeBannerAdContainer, nativeBannerAd, this, adViews, nativeBannerAdView);
        nativeBannerAd.loadAd(
                nativeBannerAd
                        .buildLoadAdConfig()
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .withAdListener(nativeAdListener)
                        .build());


        getIntent().getStringExtra("number");
        originalNumber = getIntent().getStringExtra("original");
        numberView.setText(originalNumber);

        String phone = originalNumber;

        // strip the country prefix so that 10 digits remain
        if (phone.length() == 11) {
            // For example "09876543210" (11 digits) becomes "9876543210".
            phone = phone.substring(1, 11);
        }
        // For example "919876543210" (12 digits) becomes "9876543210". Each cut leaves 10 digits,
        // so a later check never trims again.
        if (phone.length() == 12) {
            phone = phone.substring(2, 12);
        }
        // For example "+919876543210" (13 characters) becomes "9876543210".
        if (phone.length() == 13) {
            phone = phone.substring(3, 13);
        }
        PhoneInfoParser parser = new PhoneInfoParser();

        // Both the 5- and 4-digit prefixes need at least 6 characters. Shorter input only shows
        // the toast.
        if (phone != null && phone.length() > 5) {
            String areaCode5 = phone.substring(0, 5);
            String areaCode4 = phone.substring(0, 4);


            String content5 = readAssetFile(this, "data5.txt");
            String content4 = readAssetFile(this, "data4.txt");

            String record;
            // The 5-digit prefix wins over the 4-digit one. indexOf matches anywhere in the file
            // text, not only at line starts.
            int index5 = content5.indexOf(areaCode5); //get index of 5digit
            if (index5 == -1) {
                //areacode dont exist in 5 digit province file so look for it in 4 digit file
                int index4 = content4.indexOf(areaCode4);
                // A prefix in neither file is reported as for a number too short to look up.
                if (index4 == -1) {
                    Toast.makeText(this, "Unknown Location", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The record starts right after the code and one separator. The window ends 100
                // characters past the match start, or at the end of the text, so a 4-digit match
                // at index 200 yields characters 205 to 299.
                record = content4.substring(index4 + 5, Math.min(index4 + 100, content4.length()));
            } else {
                //areacode exists in 5 digit province file
                record = content5.substring(index5 + 6, Math.min(index5 + 100, content5.length()));
            }
            parser.parse(record); //parse line

            String operator = parser.parse(record).firstPart;
            String circle = parser.parse(record).secondPart;

            // Both views are set only when provider and state each have at least two characters.
            // Otherwise they keep their layout text.
            if (operator.length() >= 2 && circle.length() >= 2) {
                stateView.setText(parser.parse(record).secondPart);
                providerView.setText(parser.parse(record).firstPart);
            }

        } else {
            Toast.makeText(this, "Unknown Location", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the asset's lines joined by '\n' with no trailing newline, since readLine drops line
     * terminators. Returns null if opening or reading fails.
     */
    public final String readAssetFile(Context context, String filename) {
        BufferedReader reader = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(filename);
            reader = new BufferedReader(new InputStreamReader(json));

            // do reading, usually loop until end of file reading
            String mLine;
            // The separator goes between lines only: lines "a" and "b" give "a\nb".
            boolean isFirst = true;
            while ((mLine = reader.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(mLine);
            }
            return buf.toString();
        } catch (IOException e) {
            // unreadable asset: null is returned below
        } finally {
            // The reader is closed on both success and failure, and a failing close is ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }




    @Override
    public void setupListeners() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        // The circle text opens the map at that circle.
        stateView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtState) {
            startActivity(new Intent(this, MapActivity.class).putExtra("region", stateView.getText().toString()));
            return;
        }
        // Besides the circle, only the back image reacts, and any other view is ignored.
        if (view.getId() != R.id.ivBack) {
            return;
        }
        onBackPressed();
    }


}
