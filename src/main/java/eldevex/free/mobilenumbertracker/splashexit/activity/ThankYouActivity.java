/*
 * Thank-you screen that loads one native ad into native_ad_container and wires the yes, no and
 * rate buttons to their listeners; the back key is ignored. The ad loader is assembled step by
 * step. A builder is created for the admob_native unit and given the native ad listener, the ad
 * options and an ad event listener. It is then built into an AdLoader, and a request is sent if
 * that succeeded.
 */
package eldevex.free.mobilenumbertracker.splashexit.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import l7.ThankYouAdEventListener;
import l7.ThankYouAdListener;
import l7.ThankYouNoListener;
import l7.ThankYouRateListener;
import l7.ThankYouYesListener;

import com.google.android.gms.common.internal.Preconditions;

import v4.c5_2;
import v4.ek2;
import v4.k2_2;
import v4.kj2;
import v4.qj2;
import v4.ri2;
import v4.tj2;
import v4.xa;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class ThankYouActivity extends AppCompatActivity {

    public ImageView yesButton, noButton, rateButton;
    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_thank_you);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // loadAd
        LinearLayout adPlaceholder = findViewById(R.id.native_ad_container);

        String adUnitId = getString(R.string.admob_native);
        // Fails at once if the context is null.
        Preconditions.checkNotNull(this, "context cannot be null");
        kj2 adsClient = tj2.j.b;
        xa adapterCreator = new xa();
        adsClient.getClass();
        ek2 adLoaderBuilder = (ek2) new qj2(adsClient, this, adUnitId, adapterCreator).b(this, false);
        // ThankYouAdListener gets the placeholder so the loaded ad can be placed into it.
        ThankYouAdListener nativeAdListener = new ThankYouAdListener(this, adPlaceholder);
        // Each builder step has its own try block, so a step that fails is logged and the
        // remaining steps still run.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.P0(new c5_2(nativeAdListener));
        } catch (RemoteException e) {
            k4.a.y2("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        AdLoader adLoader = null;
        // Default video options, wrapped below into the native ad options.
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.e2(new k2_2(adOptions));
        } catch (RemoteException e) {
            k4.a.y2("Failed to specify native ad options", e);
        }
        ThankYouAdEventListener adListener = new ThankYouAdEventListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.p1(new ri2(adListener));
        } catch (RemoteException e) {
            k4.a.y2("Failed to set AdListener.", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // adLoader stays null if building fails, and the null check below then skips the
            // request.
            adLoader = new AdLoader(this, adLoaderBuilder.M2());
        } catch (RemoteException e) {
            k4.a.t2("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        noButton = findViewById(R.id.iv_no);
        yesButton = findViewById(R.id.iv_yes);
        rateButton = findViewById(R.id.iv_rate);
        // Each button gets its own listener, and each listener is given this activity.
        rateButton.setOnClickListener(new ThankYouRateListener(this));
        noButton.setOnClickListener(new ThankYouNoListener(this));
        yesButton.setOnClickListener(new ThankYouYesListener(this));
    }

    @Override
    public void onBackPressed() {

    }

}
