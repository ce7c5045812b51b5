package eldevex.free.mobilenumbertracker.AppContent.callflash;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import eldevex.free.mobilenumbertracker.R;

import app.dialogs.FlashHelper;
import app.dialogs.FlashMode;

public class NotificationService extends NotificationListenerService {

    public Context appContext;
    public Camera camera;
    public Camera.Parameters cameraParameters;
    public boolean flashOn;

    public int flashCount;

    public int smsOnTime;
    public int smsOffTime;
    public SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Holds the application context. The callbacks and FlashTask rely on onCreate having set
        // it before any notification arrives.
        appContext = getApplicationContext();
    }


    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        // Only the SMS branch below hands a flash to the flash service, and it does so as an SMS
        // flash. Other apps' notifications flash through FlashTask.
        FlashMode mode = FlashMode.SMS;

        int sdkVersion = Build.VERSION.SDK_INT;
        final String PkgName = notification.getPackageName();

        boolean flashEnable = FlashHelper.instance.getBooleanPref(PkgName, false, getApplicationContext());
        boolean powerOn = FlashHelper.instance.getBooleanPref(getString(R.string.pref_power_key), true, getApplicationContext());
        boolean smsOn = FlashHelper.instance.getBooleanPref(getString(R.string.pref_sms_key), true, getApplicationContext());
        boolean notificationAppsFlash = FlashHelper.instance.getBooleanPref(getString(R.string.pref_notification_apps_status), true, getApplicationContext());

        preferences = appContext.getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);

        // This stays null below API 19. That branch returns before the package comparison.
        String smsPackage = null;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            try {
                smsPackage = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
            } catch (Exception e) {

            }

            long now = System.currentTimeMillis();
            long notificationTime = notification.getNotification().when;

            // Only notifications from the last two seconds are handled, not older ones posted again
            if (now - notificationTime > 2000) {
                return;
            }
        } else {
            long now = System.currentTimeMillis();
            long notificationTime = notification.getNotification().when;
            return;
        }


        boolean callActive = FlashHelper.instance.getBooleanPref(getResources().getString(R.string.call_active), false, appContext);

        // This stays empty when the notification has no ticker text, and then a non-SMS app is
        // ignored.
        String tickerText = "";
        if (notification.getNotification().tickerText != null) {
            tickerText = notification.getNotification().tickerText.toString();
        }

        if (PkgName.equalsIgnoreCase(smsPackage)) {
            if (!callActive && powerOn && smsOn) {
                Context context = getApplicationContext();
                boolean AllowFlash = false;
                AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

                switch (am.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT:
                        AllowFlash = FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_silent_key), true, context);
                        break;

                    case AudioManager.RINGER_MODE_NORMAL:
                        AllowFlash = FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_normal_mode_key), true, context);
                        break;

                    case AudioManager.RINGER_MODE_VIBRATE:
                        AllowFlash = FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_vibrate_key), true, context);
                        break;
                }

                // If the current ringer mode's toggle is off, the event is dropped before the
                // battery is read.
                if (!AllowFlash) {
                    return;
                }

                if (isFlashAllowed(getApplicationContext())) {
                    Context context2 = getApplicationContext();
                    int level = -1;
                    try {
                        Intent batteryIntent = context2.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        if (batteryIntent != null) {
                            level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        } else {
                            level = FlashHelper.instance.getIntPref(context2.getString(R.string.pref_battery_percent), 15, context2);
                        }
                    } catch (Exception e) {
                        // On a failed read, the level equals the threshold, so the strict ">"
                        // below rejects it. For example, a threshold of 15 with level 15 gives no
                        // flash.
                        level = FlashHelper.instance.getIntPref(context2.getString(R.string.pref_battery_percent), 15, context2);
                    }

                    if (level > FlashHelper.instance.getIntPref(context2.getString(R.string.pref_battery_percent), 15, context2)) {
                        FlashHelper.instance.setBooleanPref(getResources().getString(R.string.pref_call_off_key), false, getApplicationContext());

                        // Up to API 23, and on 24–25, blinking is handed to
                        // CameraBlinkFlashServices by class name. From API 26 it runs in this
                        // process through FlashTask.
                        if (sdkVersion <= Build.VERSION_CODES.M) {
                            FlashHelper.instance.startFlashService(mode.name(), appContext, CameraBlinkFlashServices.class.getSimpleName());
                        } else if (sdkVersion >= Build.VERSION_CODES.O) {
                            flashCount = FlashHelper.instance.getIntPref(getString(R.string.flash_per_sms_key), 3, getApplicationContext());
                            smsOnTime = preferences.getInt("mypref_sms_on_time", 200);
                            smsOffTime = preferences.getInt("mypref_sms_off_time", 200);

                            new FlashTask().execute();
                        } else {
                            FlashHelper.instance.startFlashService(mode.name(), getApplicationContext(), CameraBlinkFlashServices.class.getSimpleName());
                        }

                        try {
                            // Thread.interrupted() clears a pending interrupt so it can't end the
                            // 1.5 s pause at once. The callback holds its thread for that time
                            // after starting a flash.
                            Thread.currentThread().interrupted();
                            Thread.currentThread().sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // Notifications without ticker text never flash for other apps.
            if (tickerText.equalsIgnoreCase("")) {
                return;
            } else if (callActive) {
                return;
            } else {
                if (powerOn && flashEnable && isFlashAllowed(getApplicationContext()) && notificationAppsFlash) {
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
                        FlashHelper.instance.setBooleanPref(getString(R.string.pref_call_off_key), false, this);
                        FlashHelper.instance.setBooleanPref(getString(R.string.pref_call_off_key), false, this);

                        // App notifications use a fixed pattern: 3 flashes of 50 ms on and 50 ms
                        // off.
                        flashCount = 3;
                        smsOnTime = 50;
                        smsOffTime = 50;

                        new FlashTask().execute();
                    }
                }
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        Log.i("Msg", "Notification Removed");
    }

    /**
     * Returns false only when the device is not on the keyguard and the screen-off-only toggle is
     * set. In every other case it returns true.
     */
    public final boolean isFlashAllowed(Context context) {
        boolean AllowWhenScreenOff = FlashHelper.instance.getBooleanPref(context.getString(R.string.SCREEN_OFF_ON), false, context);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        if ((!keyguardManager.inKeyguardRestrictedInputMode() && AllowWhenScreenOff))
            return false;

        return true;
    }

    /**
     * Each call flips the torch. Two calls make one flash and leave flashOn as it was.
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

    /**
     * Runs on AsyncTask's serial executor, so runs don't overlap on the shared camera, parameter
     * and flashOn fields. The count and times are taken when the task is made, so a later
     * notification does not change a queued or running pattern.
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
                Log.e("loop ", "at " + i);

                // Checked before each flash. Setting the call-off flag ends the run between
                // cycles.
                boolean callOff = FlashHelper.instance.getBooleanPref(appContext.getString(R.string.pref_call_off_key), false, appContext);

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
                        Log.e("Interrupt 2", e.toString());
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e("Interrupt 1", e.toString());
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
            }

            // The camera is stopped and released after every run. The next run opens it again.
            camera.stopPreview();
            camera.release();

            return null;
        }
    }
}
