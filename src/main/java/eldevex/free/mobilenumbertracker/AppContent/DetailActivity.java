/*
 * Shows the phone numbers of one entry of SimaActivity.items, chosen by the "position" int in the
 * launching intent, in a single-column RecyclerView through PhoneNumberAdapter. A Facebook native
 * ad loads into native_ad_container through DetailNativeAdListener alongside. Both the back view
 * and the back key finish with the exit animation.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.DetailNativeAdListener;
import ads.PhoneNumberAdapter;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import eldevex.free.mobilenumbertracker.R;

public class DetailActivity extends AppCompatActivity {

    public int position;
    public RecyclerView detailList;

    @Override
    public void onBackPressed() {
        // Leaves the screen, then applies the exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        NativeAdListener nativeAdListener = new DetailNativeAdListener(DetailActivity.this, nativeAd, DetailActivity.this, nativeAdLayout);
        // Unlike the banner screens, this full native ad is loaded without a media cache flag.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The intent must carry extras, and "position" must index an existing entry of
        // SimaActivity.items. getInt returns 0 when the key is absent, and an index outside the
        // list throws in get.
        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("position");


        detailList = findViewById(R.id.rcDetailList);

        // A span count of 1 makes the grid a single column.
        detailList.setLayoutManager(new GridLayoutManager(DetailActivity.this, 1));
        // The adapter receives the selected entry's values taken directly from the static list.
        PhoneNumberAdapter phoneNumberAdapter = new PhoneNumberAdapter(DetailActivity.this, SimaActivity.items.get(position).values);
        detailList.setAdapter(phoneNumberAdapter);

    }
}
