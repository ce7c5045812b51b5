/*
 * Reads the launching Intent's extras once in onCreate, fills the bank's name, numbers and image
 * from them, and wires the two buttons to dial, which builds an ACTION_DIAL intent. A Facebook
 * native ad loads into native_ad_container at the same time, and the back button finishes the
 * activity.
 */
package eldevex.free.mobilenumbertracker.AppContent.bankingservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bank.checker.FacebookNativeAdListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import eldevex.free.mobilenumbertracker.R;

/**
 * One bank from the bank list: its name and two buttons that hand its balance-enquiry number and
 * its customer-care number to the dialer. The bank comes in the extras that BankListAdapter puts.
 */
public class CheckBankBalance extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_balance);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(this, nativeAd, this, nativeAdLayout)).build());

        // Final so that the anonymous click listeners can capture them. A missing extra gives
        // null, and TextView shows null as empty text.
        final String enquiry = getIntent().getStringExtra("enquiry");
        final String customer = getIntent().getStringExtra("customer");
        ((TextView) findViewById(R.id.txtBankName)).setText(getIntent().getStringExtra("bankName"));
        ((TextView) findViewById(R.id.txtEnquiry)).setText(enquiry);
        ((TextView) findViewById(R.id.txtCustomer)).setText(customer);
        // "image" names a drawable such as ic_s; an unknown name keeps the layout's image.
        String image = getIntent().getStringExtra("image");
        // getIdentifier returns 0 when no drawable has that name. The null check keeps it from
        // being called with a null name.
        int imageId = image == null ? 0 : getResources().getIdentifier(image, "drawable", getPackageName());
        if (imageId != 0) {
            ((ImageView) findViewById(R.id.imgBank)).setImageResource(imageId);
        }

        findViewById(R.id.btnEnquiry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dial(enquiry);
            }
        });
        findViewById(R.id.btnCustomer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dial(customer);
            }
        });
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses finish without overridePendingTransition, so the default close animation
                // plays.
                finish();
            }
        });
    }

    /**
     * Uri.encode turns "#" into "%23" and leaves "*" as it is, so "*123#" becomes "tel:*123%23".
     * ACTION_DIAL only fills in the dialer and needs no call permission. A null number makes
     * Uri.encode return null, which gives "tel:null".
     */
    public void dial(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))));
    }
}
