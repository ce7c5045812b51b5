/*
 * First splash screen, shown full screen with no title. It starts an interstitial request,
 * schedules SplashDelayedTask for five seconds later, and asks AppLoader for the non-pop-up app
 * list. It also keeps a "gm" flag in SharedPreferences named after the package. While the flag is
 * "0" and the network is available, a BackgroundTask runs with the app name and the flag is set to
 * "1", so later launches skip that task.
 */
package eldevex.free.mobilenumbertracker.splashexit.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import l7.FirstSplashInterstitialListener;
import l7.SplashDelayedTask;
import n7.AppRegistry;
import n7.StringDecoder;
import o7.AppInfo;
import p7.AppLoader;
import r7.BackgroundTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FirstSplashActivity extends AppCompatActivity implements AppLoader.AppLoadListener {

    public InterstitialAd adMobInterstitial;
    public AppLoader appLoader;

    public String StrGM;
    /**
     * Static, so other classes can reach the same preferences and editor once this screen has run.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_first_splash);

        adMobInterstitial = new InterstitialAd(FirstSplashActivity.this);
        adMobInterstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        // The listener is attached before loadAd so it receives the load result.
        adMobInterstitial.setAdListener(new FirstSplashInterstitialListener(this));
        //  Requests new interstitial ad
        if (adMobInterstitial != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitial.loadAd(adRequest);
        }

        // Runs the task 5000 ms after creation.
        new Handler().postDelayed(new SplashDelayedTask(this), 5000);

        appLoader = new AppLoader();
        // false asks for the non-pop-up list. onAppsLoaded below is empty, so the result is not
        // used by this class.
        appLoader.loadApps(FirstSplashActivity.this,
                StringDecoder.decode("3EA09A3D1080E306E1DAC68DF6D61C6A1B295147D8589DDE1997DB8C2E821E2A35E6A245537D5FDE321FF3E00E8AA27E"),
                false);
        String appName = getResources().getString(R.string.app_name);

        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        StrGM = prefs.getString("gm", "");

        // On first launch the missing key reads as "". It is replaced by "0", which is then read
        // back.
        if (StrGM.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();

            StrGM = prefs.getString("gm", "");
        }

        if (AppRegistry.isNetworkAvailable(FirstSplashActivity.this)) {
            try {
                // The flag changes to "1" only after execute returns without throwing. An
                // exception leaves it at "0", so the next launch tries again.
                if (StrGM.equals("0")) {

                    BackgroundTask backgroundTask = new BackgroundTask(this.getApplicationContext());
                    backgroundTask.execute(appName);

                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * The back key does nothing during the splash.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> appList, boolean isPopUpAppType) {

    }

}
