/*
 * Registers the activity itself as the one click listener for twelve icons and dispatches on the
 * clicked view's id, each branch starting a different activity. onCreate first loads a native
 * banner ad into the card at the top of the layout, then binds the icons and sets the shake
 * animation going on eleven of them; the back icon is the only one left still. The back key and
 * the back icon share onBackPressed, which opens the exit screen instead of finishing the menu.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import ads.NativeBannerAdListener;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.AppContent.callblocker.CallBlockerActivity;
import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;
import eldevex.free.mobilenumbertracker.AppContent.searchcitymap.DialcodeCityActivity;
import eldevex.free.mobilenumbertracker.AppContent.searchcountrybymap.DialcodeCountryActivity;
import eldevex.free.mobilenumbertracker.AppContent.searchhistory.HistoryActivity;
import eldevex.free.mobilenumbertracker.AppContent.ussdcode.UssdcodeActivity;
import eldevex.free.mobilenumbertracker.R;
import eldevex.free.mobilenumbertracker.splashexit.activity.ExitActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen. Each option icon opens its own activity with the enter1/enter2 transition. Back
 * (the key or the back icon, which adds exit1/exit2) opens the exit screen.
 */
public class Select_Option_Activity1 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Option icons, each bound in onCreate and routed by its view id in onClick.
     */
    public ImageView numberLocationIcon;
    public ImageView locationIcon;
    public ImageView ussdIcon;
    public ImageView bankIcon;
    public ImageView settingIcon;
    public ImageView simIcon;
    public ImageView backIcon;
    public ImageView callBlockerIcon, flasherIcon;
    public ImageView historyIcon;

    public ImageView cityDialIcon;
    public ImageView countryDialIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_select__option_two1);
 //Banner 1
        CardView nativeAdCard = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // Same banner setup as the lookup screen: card, container and a one-slot array go to the
        // listener, and all media are cached.
        LinearLayout[] adViews = new LinearLayout[1];
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .withAdListener(new NativeBannerAdListener(this, nativeAdCard, nativeBannerAd, this, adViews,nativeAdLayout)).build());


        // Each id bound here needs a matching case in onClick for its icon to respond.
        backIcon = findViewById(R.id.backBtn);
        numberLocationIcon = findViewById(R.id.numberLocation);
        ussdIcon = findViewById(R.id.ussdCode);
        simIcon = findViewById(R.id.simcardInfo);
        locationIcon = findViewById(R.id.locationInfo);
        settingIcon = findViewById(R.id.setting);
        bankIcon = findViewById(R.id.bank);
        callBlockerIcon = findViewById(R.id.callblocker);
        flasherIcon = findViewById(R.id.flasher);
        historyIcon = findViewById(R.id.history);
        cityDialIcon = findViewById(R.id.citydialcode);
        countryDialIcon = findViewById(R.id.countrydialcode);

        // One listener for all icons keeps the routing in the single switch in onClick.
        backIcon.setOnClickListener(this);
        numberLocationIcon.setOnClickListener(this);
        ussdIcon.setOnClickListener(this);
        simIcon.setOnClickListener(this);
        locationIcon.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        bankIcon.setOnClickListener(this);
        callBlockerIcon.setOnClickListener(this);
        flasherIcon.setOnClickListener(this);
        historyIcon.setOnClickListener(this);
        cityDialIcon.setOnClickListener(this);
        countryDialIcon.setOnClickListener(this);

        // shake animation on the option icons
        numberLocationIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        // loadAnimation builds a new Animation on each call, so every icon runs its own copy
        // rather than sharing one.
        locationIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        bankIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        cityDialIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        countryDialIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        simIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        ussdIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        historyIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        settingIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        callBlockerIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
        flasherIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    }

    /**
     * super.onBackPressed is not called, so the menu is not finished and stays in the back stack
     * beneath the exit screen.
     */
    @Override
    public void onBackPressed() {
        // Leaving the menu leaves the app, through the exit screen.
        startActivity(new Intent(Select_Option_Activity1.this, ExitActivity.class));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                // The transition is set right after onBackPressed so the exit animation applies to
                // the move to the exit screen.
                overridePendingTransition(R.anim.exit1, R.anim.exit2);
                break;

                // In each target case the transition comes right after startActivity, so it
                // applies to that launch.
                case R.id.numberLocation:
                    intent = new Intent(Select_Option_Activity1.this, MobileNumberLocationActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter1, R.anim.enter2);
                    break;


            case R.id.ussdCode:
                intent = new Intent(Select_Option_Activity1.this, UssdcodeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
                break;
                case R.id.simcardInfo:
                intent = new Intent(Select_Option_Activity1.this, SimaActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
                break;
            case R.id.locationInfo:
                // Only this launch is wrapped in a try. An exception such as
                // ActivityNotFoundException is logged with the "HomeActivity Exception " tag, and
                // the menu stays open.
                try {
                    intent = new Intent(this, CurrentAddressActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter1, R.anim.enter2);
                    // return here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                } catch (Exception e) {
                    Log.d("HomeActivity Exception ", e.toString());
                    return;
                }
            case R.id.setting:
                // SettingsActivity is a different screen from the Settings class opened by the
                // flasher icon.
                intent = new Intent(Select_Option_Activity1.this, SettingsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
                break;
            case R.id.bank:
                intent = new Intent(Select_Option_Activity1.this, BankActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
                break;
            case R.id.callblocker:
                intent = new Intent(Select_Option_Activity1.this, CallBlockerActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
                break;
            case R.id.flasher:
                // This Settings is the callflash package's class, as imported, not
                // android.provider.Settings.
                intent = new Intent(Select_Option_Activity1.this, Settings.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
                break;
            case R.id.history:
                intent = new Intent(Select_Option_Activity1.this, HistoryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
                break;
            case R.id.citydialcode:
                intent = new Intent(Select_Option_Activity1.this, DialcodeCityActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
                break;
            case R.id.countrydialcode:
                intent = new Intent(Select_Option_Activity1.this, DialcodeCountryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
                break;
        }
    }

}
