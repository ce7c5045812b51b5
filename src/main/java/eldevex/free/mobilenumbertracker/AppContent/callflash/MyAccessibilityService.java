package eldevex.free.mobilenumbertracker.AppContent.callflash;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Telephony;
import android.view.accessibility.AccessibilityEvent;

import eldevex.free.mobilenumbertracker.R;

import app.dialogs.FlashHelper;

public class MyAccessibilityService extends AccessibilityService {

    public String smsPackage = "com.android.mms";
    public Camera camera;
    public int flashCount;
    public Camera.Parameters cameraParameters;
    public boolean flashOn;

    public int smsOnTime;
    public int smsOffTime;
    public SharedPreferences preferences;

    /**
     * Runs for every notification-state event. The SMS branch and the per-app branch below can
     * both start a flash for the same event.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        int eventType = event.getEventType();
        final String pkgName = (String) event.getPackageName();

        boolean flashEnable = FlashHelper.instance.getBooleanPref(pkgName, false, getApplicationContext());
        boolean powerOn = FlashHelper.instance.getBooleanPref(getString(R.string.pref_power_key), true, getApplicationContext());
        boolean smsOn = FlashHelper.instance.getBooleanPref(getString(R.string.pref_sms_key), true, getApplicationContext());
        boolean notificationAppsFlash = FlashHelper.instance.getBooleanPref(getString(R.string.pref_notification_apps_status), true, getApplicationContext());

        // This is the store that holds the SMS blink timings (written by the SMS screen). The other
        // toggles are read through FlashHelper.
        preferences = getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);

        try {
            // The default SMS app is looked up on KitKat and later. If the lookup throws, or on
            // older versions, the "com.android.mms" field value stays in use. A null result never
            // equals pkgName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                smsPackage = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
            }
        } catch (Exception e) {
        }

        if (pkgName.equals(smsPackage)) {
            boolean callActive = FlashHelper.instance.getBooleanPref(getResources().getString(R.string.call_active), false, getApplicationContext());
            if (!callActive && powerOn && smsOn) {
                Context appContext = getApplicationContext();
                boolean AllowFlash = false;
                AudioManager am = ((AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE));

                // Each ringer mode has its own toggle, and each defaults to on as in Settings. Any
                // other mode leaves AllowFlash false.
                switch (am.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT:
                        AllowFlash = FlashHelper.instance.getBooleanPref(appContext.getString(R.string.pref_silent_key), true, appContext);
                        break;

                    case AudioManager.RINGER_MODE_NORMAL:
                        AllowFlash = FlashHelper.instance.getBooleanPref(appContext.getString(R.string.pref_normal_mode_key), true, appContext);
                        break;

                    case AudioManager.RINGER_MODE_VIBRATE:
                        AllowFlash = FlashHelper.instance.getBooleanPref(appContext.getString(R.string.pref_vibrate_key), true, appContext);
                        break;
                }

                if (AllowFlash) {
                    Context context = getApplicationContext();
                    boolean AllowWhenScreenOff = FlashHelper.instance.getBooleanPref(context.getString(R.string.SCREEN_OFF_ON), false, context);
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

                    // Skip when the screen is not locked and flashing is limited to a locked screen
                    if (!(!keyguardManager.inKeyguardRestrictedInputMode() && AllowWhenScreenOff)) {
                        Context context2 = getApplicationContext();
                        int level = -1;
                        try {
                            // Passing a null receiver returns the sticky battery intent without
                            // registering anything.
                            Intent batteryIntent = context2.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                            if (batteryIntent != null) {
                                level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                            } else {
                                // When the level can't be read, it is set equal to the threshold.
                                // The strict ">" below then fails, so no flash runs. With the
                                // default of 15, a level of 15 is skipped and 16 flashes.
                                level = FlashHelper.instance.getIntPref(context2.getString(R.string.pref_battery_percent), 15, context2);
                            }
                        } catch (Exception e) {
                            level = FlashHelper.instance.getIntPref(context2.getString(R.string.pref_battery_percent), 15, context2);
                        }

                        if (level > FlashHelper.instance.getIntPref(context2.getString(R.string.pref_battery_percent), 15, context2)) {
                            // Clears any earlier stop request so the new run isn't cut short at
                            // its first loop check.
                            FlashHelper.instance.setBooleanPref(getResources().getString(R.string.pref_call_off_key), false, getApplicationContext());

                            // With the defaults, this gives 3 flashes of 200 ms on and 200 ms off,
                            // about 1.2 s in all.
                            flashCount = FlashHelper.instance.getIntPref(getString(R.string.flash_per_sms_key), 3, getApplicationContext());
                            smsOnTime = preferences.getInt("mypref_sms_on_time", 200);
                            smsOffTime = preferences.getInt("mypref_sms_off_time", 200);

                            new FlashTask().execute();
                        }
                    }
                }
            }
        } else if (pkgName.equals("android") || pkgName.equals("com.android.systemui")) {
            return;
        }


        if (powerOn && flashEnable && smsOn && notificationAppsFlash) {
            Context context = getApplicationContext();

            int level = -1;
            try {
                Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (batteryIntent != null) {
                    level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                } else {
                    level = FlashHelper.instance.getIntPref(context.getString(R.string.pref_battery_percent), 15, context);
                }
            } catch (Exception e) {
                level = FlashHelper.instance.getIntPref(context.getString(R.string.pref_battery_percent), 15, context);
            }

            if (level > FlashHelper.instance.getIntPref(context.getString(R.string.pref_battery_percent), 15, context)) {
                Parcelable parcelable = event.getParcelableData();
                // Only events that carry a Notification parcel can flash.
                if (parcelable instanceof Notification) {

                    // Lazily loads the app preference file, because prefs can still be null here.
                    if (FlashHelper.instance.prefs == null) {
                        FlashHelper.instance.prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
                    }

                    // The app must have a stored entry keyed by its package name.
                    if (FlashHelper.instance.prefs.contains(pkgName)) {
                        Context context2 = getApplicationContext();

                        boolean AllowSetting = false;
                        AudioManager am2 = ((AudioManager) context2.getSystemService(Context.AUDIO_SERVICE));

                        switch (am2.getRingerMode()) {
                            case AudioManager.RINGER_MODE_SILENT:
                                AllowSetting = FlashHelper.instance.getBooleanPref(context2.getString(R.string.pref_silent_key), true, context2);
                                break;

                            case AudioManager.RINGER_MODE_NORMAL:
                                AllowSetting = FlashHelper.instance.getBooleanPref(context2.getString(R.string.pref_normal_mode_key), true, context2);
                                break;

                            case AudioManager.RINGER_MODE_VIBRATE:
                                AllowSetting = FlashHelper.instance.getBooleanPref(context2.getString(R.string.pref_vibrate_key), true, context2);
                                break;
                        }

                        if (AllowSetting) {
                            // This is the only event type requested in onServiceConnected.
                            if (eventType == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
                                FlashHelper.instance.setBooleanPref(getString(R.string.pref_call_off_key), false, this);
                                FlashHelper.instance.setBooleanPref(getString(R.string.pref_call_off_key), false, this);

                                // Other apps get a shorter pattern: 3 flashes of 50 ms on and 50
                                // ms off, about 300 ms.
                                flashCount = 3;
                                smsOnTime = 50;
                                smsOffTime = 50;

                                new FlashTask().execute();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Each call flips the torch state. A pair of calls returns flashOn to its starting value, so
     * one on/off cycle leaves the torch off.
     */
    public final void toggleFlash() {
        if (flashOn) {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParameters);
            flashOn = false;
        } else {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(cameraParameters);
            flashOn = true;
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();

        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Subscribes to notification events only.
        info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        // Events of the same type closer together than 100 ms are delivered as one.
        info.notificationTimeout = 100;
        this.setServiceInfo(info);

    }

    /**
     * execute() runs tasks one at a time on AsyncTask's serial executor. A second task only opens
     * the camera after the first has released it, even though both use the shared camera fields.
     * The count and times are taken when the task is made, so a later task can't change them.
     */
    public class FlashTask extends AsyncTask<Void, Void, Void> {
        final int count = flashCount, onTime = smsOnTime, offTime = smsOffTime;

        @Override
        public Void doInBackground(Void... params) {
            try {
                camera = Camera.open();
                cameraParameters = camera.getParameters();
                camera.startPreview();
            } catch (Exception e) {
                // The camera is held by another app or failed: release what was opened, no flash.
                if (camera != null) camera.release();
                return null;
            }

            for (int i = 0; i < count; i++) {
                // Re-read on every cycle, so setting the call-off flag stops the blinking before
                // the next flash.
                boolean callOff = FlashHelper.instance.getBooleanPref(getString(R.string.pref_call_off_key), false, getApplicationContext());

                if (callOff) {
                    break;
                }

                toggleFlash();
                try {
                    Thread.currentThread().sleep(onTime);
                    toggleFlash();
                    try {
                        Thread.currentThread().sleep(offTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
            }

            // The camera is released after every run so other users can open it.
            camera.stopPreview();
            camera.release();

            return null;
        }
    }

}
