/*
 * Shows the USSD codes of one carrier in a list. onCreate starts a native banner ad load and reads
 * the bundled asset all_ussd_codes.json. It picks the array for the carrier index held in
 * UssdcodeActivity.selectedCarrier, turns each element's name and code into a UssdEntry, and hands
 * the list to a UssdAdapter. The carrier choice arrives only through that static field, so
 * UssdcodeActivity must set it before this screen starts.
 */
package eldevex.free.mobilenumbertracker.AppContent.ussdcode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import ads.NativeBannerAdListener;

import eldevex.free.mobilenumbertracker.R;

import j7.UssdAdapter;
import j7.UssdEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UssdInformation extends AppCompatActivity {
    /**
     * Filled once in onCreate. It starts empty, so the adapter gets an empty list if reading or
     * parsing fails before any entry is added.
     */
    public ArrayList<UssdEntry> ussdItems = new ArrayList<>();
    public ImageView backButton;
    public UssdAdapter ussdAdapter;
    public ListView ussdList;

    public UssdInformation() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussd_information);

        CardView nativeAdContainer = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // One-element array handed to the ad listener together with the two ad containers.
        LinearLayout adContainers[] = new LinearLayout[1];

        String id = getString(R.string.fb_banner_native);

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, id);
        NativeAdListener nativeAdListener = new NativeBannerAdListener(this, nativeAdContainer, nativeBannerAd, this, adContainers, nativeBannerAdContainer);
        // The ad loads asynchronously with every media asset cached, and the listener receives the
        // outcome.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        backButton = findViewById(R.id.back);
        // The on-screen back button calls finish() directly, so unlike the system back key it
        // plays no exit animation.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ussdList = findViewById(R.id.ll_view);

        JSONArray ussdCodeJsonArray = null;

        try {
            String json;
            try {
                InputStream is = getAssets().open("all_ussd_codes.json");

                // The buffer is sized from available() and filled by a single read call.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                json = null;
            }
            // A JSON error here or in the lookups below jumps to the outer catch. ussdItems then
            // keeps whatever entries were already added.
            JSONObject obj = new JSONObject(json);

            // selectedCarrier is a grid position as a string from "0" to "7", in the order of
            // CarrierGridAdapter.carriername. For example, "2" selects the "Idea" array. Keys must
            // match the JSON exactly: position 6 is labelled "Bsnl" in the grid but reads the
            // "BSNL" key.
            if (UssdcodeActivity.selectedCarrier.equals("0")) {
                ussdCodeJsonArray = obj.getJSONArray("Airtel");

            } else if (UssdcodeActivity.selectedCarrier.equals("1")) {
                ussdCodeJsonArray = obj.getJSONArray("Aircel");

            } else if (UssdcodeActivity.selectedCarrier.equals("2")) {
                ussdCodeJsonArray = obj.getJSONArray("Idea");

            } else if (UssdcodeActivity.selectedCarrier.equals("3")) {
                ussdCodeJsonArray = obj.getJSONArray("Vodafone");

            } else if (UssdcodeActivity.selectedCarrier.equals("4")) {
                ussdCodeJsonArray = obj.getJSONArray("Telenor");

            } else if (UssdcodeActivity.selectedCarrier.equals("5")) {
                ussdCodeJsonArray = obj.getJSONArray("Tata Docomo");

            } else if (UssdcodeActivity.selectedCarrier.equals("6")) {
                ussdCodeJsonArray = obj.getJSONArray("BSNL");

            } else if (UssdcodeActivity.selectedCarrier.equals("7")) {
                ussdCodeJsonArray = obj.getJSONArray("Reliance");
            }


            // Each element must have string fields name and code. The list keeps the order of the
            // JSON array.
            for (int i = 0; i < ussdCodeJsonArray.length(); i++) {
                String name = ussdCodeJsonArray.getJSONObject(i).getString("name");
                String codestr = ussdCodeJsonArray.getJSONObject(i).getString("code");

                UssdEntry dataModel = new UssdEntry(name, codestr);

                ussdItems.add(dataModel);
            }

        } catch (Exception e) {
            // The failure is swallowed, so the screen still opens with whatever entries were
            // added.
            e.getMessage();
        }

        // The adapter is built after parsing, so it receives the finished list.
        ussdAdapter = new UssdAdapter(this, ussdItems);
        ussdList.setAdapter(ussdAdapter);

    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen through super.onBackPressed(), then the exit animation plays.
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }
}
