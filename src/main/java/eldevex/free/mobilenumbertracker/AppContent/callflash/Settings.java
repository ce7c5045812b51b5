/*
 * Shows the call and SMS flash-alert settings screen. It loads saved flags through FlashHelper
 * into the switches and writes each toggle straight back. Turning on SMS alerts needs
 * notification-listener access or the app's accessibility service; if neither is granted, a dialog
 * opens and pendingSmsPermission is set so that onResume can re-check after the user returns. A
 * battery row opens a slider dialog for the saved threshold. Native, Facebook and AdMob ads are
 * loaded alongside. The AdMob interstitial is rebuilt on each resume and shown when the user opens
 * the call or SMS sub-screens.
 */
package eldevex.free.mobilenumbertracker.AppContent.callflash;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.AdMobInterstitialListener;
import app.dialogs.BatteryPercentSeekBarListener;
import app.dialogs.DismissClickListener;
import app.dialogs.DismissDialogClickListener;
import app.dialogs.DismissDialogClickListener2;
import app.dialogs.DismissOnlyClickListener;
import app.dialogs.DisableFlashClickListener;
import app.dialogs.FlashHelper;
import app.dialogs.InterstitialAdLoader;
import app.dialogs.BannerAdListener;
import app.dialogs.NotificationAccessClickListener;
import app.dialogs.OpenAccessibilityClickListener;
import app.dialogs.ResetCheckboxDismissListener;
import app.dialogs.UncheckAndDismissListener;

import com.google.android.gms.ads.AdRequest;

public class Settings extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public Context context;
    public String packageName;
    public SharedPreferences preferences;
    /**
     * Joined with the package name to form the component string checked for the accessibility
     * service, the service's short component name
     * "<package>/.AppContent.callflash.MyAccessibilityService".
     */
    public String accessibilityServicePath = ".AppContent.callflash." + MyAccessibilityService.class.getSimpleName();
    /*Switches and setting rows*/
    public SwitchCompat callAlertsSwitch, smsSwitch,
        normalSwitch, vibrateSwitch, silentSwitch, screenOffSwitch;
    public LinearLayout callSettingLayout, smsSettingLayout, batteryLayout;
    public TextView batteryPercentText;// shows the saved battery threshold percent.
    /*Back button and SMS permission state*/
    public ImageView backButton;
    /**
     * Stays false except between showing the SMS access dialog and the next onResume, which clears
     * it once it has acted on it.
     */
    public boolean pendingSmsPermission;// set while the SMS access dialog waits for the user.
    public Handler handler;
    public Runnable delayedRunnable;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings);

        handler = new Handler();
        // The loader runs once, 1000 ms after creation; onDestroy removes it so it never fires
        // after the activity is gone.
        delayedRunnable = new InterstitialAdLoader(this, this);
        handler.postDelayed(delayedRunnable, 1000);

        /**
         * Load native banner
         */
        //native ad call
        CardView cvbigAd = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // One-element array handed to BannerAdListener together with the card and container views
        // it works with.
        LinearLayout[] adViews = new LinearLayout[1];

        NativeBannerAd fbNativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig()
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withAdListener(new BannerAdListener(this, cvbigAd,fbNativeBannerAd, this, adViews, nativeAdLayout))
                .build());

        packageName = getPackageName();
        context = this;

        /*Switches and setting rows*/
        callAlertsSwitch = findViewById(R.id.call_alerts);
        smsSwitch = findViewById(R.id.switch_sms);
        normalSwitch = findViewById(R.id.switch_normal);
        vibrateSwitch = findViewById(R.id.switch_vibrate);
        silentSwitch = findViewById(R.id.switch_silent);
        screenOffSwitch = findViewById(R.id.switch_screen_off);
        callSettingLayout = findViewById(R.id.call_setting_layout);
        smsSettingLayout = findViewById(R.id.sms_setting_layout);
        batteryLayout = findViewById(R.id.battery_layout);
        batteryPercentText = findViewById(R.id.batteryPercentCount);
        backButton = findViewById(R.id.back_btn);

        callAlertsSwitch.setOnCheckedChangeListener(this);
        normalSwitch.setOnCheckedChangeListener(this);
        vibrateSwitch.setOnCheckedChangeListener(this);
        silentSwitch.setOnCheckedChangeListener(this);
        callSettingLayout.setOnClickListener(this);
        smsSettingLayout.setOnClickListener(this);
        batteryLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        preferences = getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);
        preferences.edit();

        // The SMS and call toggles, vibrate, silent and normal default to on when never saved;
        // screen-off defaults to off.
        boolean isCallAlertsEnabled = FlashHelper.instance.getBooleanPref(getString(R.string.pref_call_mode_key), true,context);
        boolean isNormalEnabled = FlashHelper.instance.getBooleanPref(getString(R.string.pref_normal_mode_key), true,context);
        boolean isVibrateEnabled = FlashHelper.instance.getBooleanPref(getString(R.string.pref_vibrate_key), true,context);
        boolean isSilentEnabled = FlashHelper.instance.getBooleanPref(getString(R.string.pref_silent_key), true,context);
        boolean isSmsOn = FlashHelper.instance.getBooleanPref(getString(R.string.pref_sms_key), true,context);
        boolean isScreenOffOn = FlashHelper.instance.getBooleanPref(getString(R.string.SCREEN_OFF_ON), false,context);

        // These four listeners are already attached, so a restored value that differs from the
        // layout's default fires onCheckedChanged, which just saves the same value again.
        callAlertsSwitch.setChecked(isCallAlertsEnabled);
        normalSwitch.setChecked(isNormalEnabled);
        vibrateSwitch.setChecked(isVibrateEnabled);
        silentSwitch.setChecked(isSilentEnabled);
        smsSwitch.setChecked(isSmsOn);
        // The SMS and screen-off listeners are attached only after their saved state is restored,
        // so opening the screen never triggers the access dialog or the screen-off dialog.
        smsSwitch.setOnCheckedChangeListener(this);
        screenOffSwitch.setChecked(isScreenOffOn);
        screenOffSwitch.setOnCheckedChangeListener(this);
        // The threshold defaults to 15 when never saved, which shows as "15 %".
        int batteryPercent = FlashHelper.instance.getIntPref(getString(R.string.pref_battery_percent), 15,this);
        batteryPercentText.setText(String.valueOf(batteryPercent) + " %");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1,R.anim.exit2);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A fresh AdMob interstitial is created and loaded on every resume, replacing the previous
        // one.
        interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdMobInterstitialListener(this));
        try {
            // The service is checked by its component string, e.g.
            // "eldevex.free.mobilenumbertracker/.AppContent.callflash.MyAccessibilityService".
            if(isNotificationAccessEnabled()||FlashHelper.instance.isAccessibilityServiceEnabled(context,
                    packageName + "/" + accessibilityServicePath)) {
                // If access was granted while away, the switch is forced on. That fires
                // onCheckedChanged, which saves true and, with access now present, opens no
                // dialog.
                if(pendingSmsPermission) {
                    smsSwitch.setChecked(true);
                }
                pendingSmsPermission = false;
            }else {
                // If access is still missing, the pending request turns the switch off, and
                // onCheckedChanged saves false. Without a pending request, the switch is left
                // alone.
                if(pendingSmsPermission){
                    smsSwitch.setChecked(false);
                    pendingSmsPermission = false;
                }
            }
        }catch (Exception e){
        }
    }

    public com.google.android.gms.ads.InterstitialAd interstitial;

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Each branch saves the new state under the preference key that matches the switch's view
        // id.
        int id = buttonView.getId();
        if (id == R.id.call_alerts) {
            FlashHelper.instance.setBooleanPref(getString(R.string.pref_call_mode_key), isChecked,this);

        } else if (id == R.id.switch_sms) {
            // The preference is saved before the access check, so it reads true even while the
            // access dialog is still waiting.
            FlashHelper.instance.setBooleanPref(getString(R.string.pref_sms_key), isChecked, this);

            // Show dialog only if enabling the switch
            if (isChecked) {
                if (!isNotificationAccessEnabled() && !FlashHelper.instance.isAccessibilityServiceEnabled(
                        context,
                        packageName + "/" + accessibilityServicePath
                )) {
                    // Set flag so re-checking will happen in onResume
                    pendingSmsPermission = true;

                    // API 21 and up get the notification-access dialog; older versions get the
                    // accessibility-service dialog. Both are non-cancelable, so only their buttons
                    // close them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // ===== Lollipop and above: Notification Access Dialog =====
                        AlertDialog dialog = new AlertDialog.Builder(this).create();
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View dialogView = inflater.inflate(R.layout.notification_access_dialog,
                                (ViewGroup) findViewById(R.id.your_dialog_root_element));
                        dialogView.setMinimumWidth(100);
                        dialog.setView(dialogView);
                        dialog.setCancelable(false);
                        dialog.show();

                        // A failure while making the window background transparent is ignored; the
                        // dialog stays usable with its default background.
                        try {
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } catch (Exception e) {
                        }

                        Button allow = dialogView.findViewById(R.id.ok_btn);
                        Button cancel = dialogView.findViewById(R.id.cancel_btn);
                        allow.setOnClickListener(new NotificationAccessClickListener(this, dialog));
                        cancel.setOnClickListener(new DisableFlashClickListener(this, dialog));
                        dialog.show();

                    } else {
                        // ===== Below Lollipop: Accessibility Dialog =====
                        AlertDialog dialog = new AlertDialog.Builder(this).create();
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View dialogView = inflater.inflate(R.layout.accessibility_dialoug,
                                (ViewGroup) findViewById(R.id.root));
                        dialogView.setMinimumWidth(100);
                        dialog.setView(dialogView);
                        dialog.setCancelable(false);

                        try {
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } catch (Exception e) {
                        }

                        dialog.show();

                        Button yes = dialogView.findViewById(R.id.yes);
                        Button no = dialogView.findViewById(R.id.no);
                        TextView noticeTV = dialogView.findViewById(R.id.notice_textview);

                        yes.setOnClickListener(new OpenAccessibilityClickListener(this, dialog));
                        no.setOnClickListener(new DismissDialogClickListener2(this, dialog));
                        // Only on this older-version path does the dismiss listener go on the
                        // dialog itself, so it runs however the dialog closes.
                        dialog.setOnDismissListener(new ResetCheckboxDismissListener(this));
                    }
                }
            }

        } else if (id == R.id.switch_vibrate) {
            FlashHelper.instance.setBooleanPref(getString(R.string.pref_vibrate_key), isChecked,this);

        } else if (id == R.id.switch_silent) {
            FlashHelper.instance.setBooleanPref(getString(R.string.pref_silent_key), isChecked,this);

        } else if (id == R.id.switch_normal) {
            FlashHelper.instance.setBooleanPref(getString(R.string.pref_normal_mode_key), isChecked,this);

        } else if (id == R.id.switch_screen_off) {
            FlashHelper.instance.setBooleanPref(getString(R.string.SCREEN_OFF_ON), isChecked,this);
            // Turning screen-off alerts off only saves false; a confirmation dialog appears only
            // when they are turned on.
            if (!isChecked) {
                return;
            }

            AlertDialog dialog = new AlertDialog.Builder(this).create();
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.aler_when_screen_off,
                    (ViewGroup) findViewById(R.id.root));
            dialogView.setMinimumWidth(100);
            dialog.setView(dialogView);
            dialog.setCancelable(false);

            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
            }

            dialog.show();

            // These lookups go through the dialog and come after show(), because the AlertDialog's
            // content view is installed only once it is shown.
            Button no = dialog.findViewById(R.id.no);
            TextView noticeTV = dialog.findViewById(R.id.notice_textview);
            Button yes = dialog.findViewById(R.id.yes);

            yes.setOnClickListener(new DismissDialogClickListener(this, dialog));
            no.setOnClickListener(new UncheckAndDismissListener(this, dialog));
        }
    }

    /**
     * Method which navigate user at required screen depending the clicked view.
     */
    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.sms_setting_layout) {
            // The next activity is started first, and only then is the interstitial shown,
            // provided one exists and has finished loading.
            startActivity(new Intent(this, Incomming_Sms.class));
            // The interstitial is shown after the next activity starts, and only when one exists
            // and isLoaded() returns true.
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
            }

        }  else if (id == R.id.call_setting_layout) {
            startActivity(new Intent(this, Incoming_Call_Act.class));
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
            }
        } else if (id == R.id.back_btn) {
            onBackPressed();
        }
        else if (id == R.id.battery_layout) {
            // Non-cancelable dialog that edits the saved battery threshold; its controls are
            // looked up on the dialog after show() for the same reason as the screen-off dialog.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LayoutInflater inflater1 = LayoutInflater.from(this);
            View dialogView1 = inflater1.inflate(R.layout.battery_dialoug1, (ViewGroup) findViewById(R.id.battery_dialog_root_element));
            dialogView1.setMinimumWidth(100);
            dialog.setCancelable(false);
            dialog.setView(dialogView1);
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
            }
            dialog.show();
            SeekBar seekBar = dialog.findViewById(R.id.battery_threshdold_seekbar);
            Button save = dialog.findViewById(R.id.save_battery_dialoug);
            Button cancel = dialog.findViewById(R.id.batterycancel);
            TextView textView = dialog.findViewById(R.id.battery_threshdold_txt);
            // The slider starts at the saved percent (default 15), and the label reads e.g. "15
            // %".
            int percent = FlashHelper.instance.getIntPref(getString(R.string.pref_battery_percent),15,Settings.this);
            textView.setText(String.valueOf(percent)+" %");
            seekBar.setProgress(percent);
            // BatteryPercentSeekBarListener is given the label so the percent text can follow the
            // slider.
            seekBar.setOnSeekBarChangeListener(new BatteryPercentSeekBarListener(Settings.this,textView));

            cancel.setOnClickListener(new DismissOnlyClickListener(this, dialog));
            save.setOnClickListener(new DismissClickListener(this, dialog));
        }

    }

    public boolean isNotificationAccessEnabled() {
        // Android stores the enabled notification listeners as one secure-settings string of
        // component names. Access counts as enabled when that string contains this package's name;
        // a missing setting (null) gives false.
        String enabledListeners = android.provider.Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return enabledListeners != null && enabledListeners.contains(getPackageName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the ad-loader runnable if it has not yet fired, e.g. when the screen closes within
        // its first second.
        handler.removeCallbacks(delayedRunnable);
        if (interstitialAd != null) {
            interstitialAd = null;
        }

    }

    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;


}
