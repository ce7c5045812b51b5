/*
 * Blinks the camera flash for an incoming call and stops the blink when the call ends or is
 * answered. onReceive first checks the power and call-alert preferences, the battery level, the
 * lock-screen option and the ringer mode (isRingerAllowed). It then picks a path by API level: a
 * CameraBlinkFlashServices start on API 23 and below, an in-receiver CallBlinkTask on API 26 and
 * up, and a permission-checked service start on 24 and 25. The receiver instance's fields carry
 * the context, camera handle, torch state and timings from onReceive into CallBlinkTask and
 * toggleTorch. A shared call-off preference flag is the stop signal: the idle and off-hook states
 * set it, and the blink loop checks it before each blink.
 */
package eldevex.free.mobilenumbertracker.AppContent.callflash;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import eldevex.free.mobilenumbertracker.R;

import app.dialogs.FlashHelper;
import app.dialogs.FlashMode;

import androidx.core.content.ContextCompat;

public class CallReceiverBroadcast extends BroadcastReceiver {

    /**
     * Set by onReceive before any helper runs; isRingerAllowed and CallBlinkTask read it, so they
     * must not run before a broadcast has arrived.
     */
    public Context context;

    /**
     * Holds the torch state that toggleTorch last applied; it starts false, so the first toggle
     * turns the torch on.
     */
    public boolean torchOn;
    public Camera camera;
    /**
     * Shared between onReceive, which fills onTime, offTime and flashAmount on API 26+, and
     * CallBlinkTask, which opens camera and cameraParams and uses them through toggleTorch.
     */
    public Camera.Parameters cameraParams; public int onTime,offTime,flashAmount;
    public SharedPreferences prefs;





    /**
     * Returns true when the current ringer mode (silent, vibrate or normal) has its matching flash
     * preference on. Each preference defaults to true, so with nothing saved every one of these
     * modes allows the flash, and any other mode leaves the result false. When the result is true
     * it also clears the call-off flag, which re-arms the blink loops that stop on it.
     */
    public final boolean isRingerAllowed() {
        Boolean status = false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);


        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                if (FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_silent_key),true, context)) {
                    status = true;

                }

                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                if (FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_vibrate_key), true, context)) {

                    status = true;
                }

                break;
            case AudioManager.RINGER_MODE_NORMAL:

                if (FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_normal_mode_key), true, context)) {
                    status = true;
                }
                break;
        }
        // Written only when flashing is allowed, so a disallowed ring leaves the call-off flag as
        // it was.
        Boolean callOffStatus = false;
        if (status){
            FlashHelper.instance.setBooleanPref(context.getString(R.string.pref_call_off_key), callOffStatus, context);
        }

        return status;
    }

    /**
     * Stores the given status under the call-status preference, using the passed context rather
     * than the field, so it works before onReceive sets the field.
     */
    public final void setCallStatus(boolean status,Context context) {

        FlashHelper.instance.setBooleanPref(context.getString(R.string.pref_call_status_key), status, context);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // On/off times for the API 26+ path come from "Color_Flash_light", the file the call
        // screen's seek bars write and the service reads.
        prefs = context.getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);

        // The mode name is passed to the service as its feature type, and the service parses it
        // back with FlashMode.valueOf.
        FlashMode mode=FlashMode.CALL;

        try {

            Intent batteryStatus;
            this.context = context;
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

            // Both switches default to on; if either is off, the whole broadcast is ignored.
            Boolean servicesPowerStatus = FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_power_key), true, context);
            Boolean callAlertsOn = FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_call_mode_key), true, context);



            try {
                context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));



            }catch (Exception e){

            }

            if(servicesPowerStatus && callAlertsOn ){

                // Falls back to the saved threshold (default 15) when the sticky battery intent is
                // missing or the read throws; that fallback equals the threshold, so the strict
                // check below never passes on it.
                int batteryPercentage=0;

                try {
                     batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

                     batteryPercentage = batteryStatus != null ? batteryStatus.getIntExtra
                            (BatteryManager.EXTRA_LEVEL, -1) : FlashHelper.instance.getIntPref(context.getString(R.string.pref_battery_percent), 15, context);
                }catch (Exception e){

                    batteryPercentage = FlashHelper.instance.getIntPref(context.getString(R.string.pref_battery_percent), 15, context);

                }

            // Flashes only above the threshold: with a threshold of 15, a level of 15 skips the
            // flash and 16 allows it.
            if ( batteryPercentage  > FlashHelper.instance.getIntPref(context.getString(R.string.pref_battery_percent), 15, context)){



                    // A broadcast without a state extra throws here; the outer catch logs it and
                    // nothing else happens.
                    if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                        Log.e("PHONE STATE", "Ringing");
                        boolean callStatus = FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_call_status_key), false, context);

                        if (callStatus) {
                            setCallStatus(true, context);
                        }

                        boolean screenOffOnly = FlashHelper.instance.getBooleanPref(context.getString(R.string.SCREEN_OFF_ON), false, context);
                        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                        // With the screen-off option enabled, flash only while the keyguard is shown
                        boolean keyGuardStatus = false;

                        // Passes when the device is locked, or at any time when the screen-off
                        // option is off; with the option on and the device unlocked, no flash
                        // starts.
                        if (keyguardManager.inKeyguardRestrictedInputMode() || !screenOffOnly) {

                            // When ringing is allowed, this call already clears the call-off flag;
                            // isRingerAllowed then runs again in the check below.
                            isRingerAllowed();
                            keyGuardStatus = true;
                        }

                        if (keyGuardStatus && isRingerAllowed()) {
                            // Marks a call as active; the idle branch clears this mark.
                            FlashHelper.instance.setBooleanPref(context.getResources().getString(R.string.call_active), true, context);
                            // The API level picks the path: 23 and below start the service and
                            // return, 26 and up run CallBlinkTask inside this receiver, and 24 or
                            // 25 start the service only if every camera permission is granted.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                FlashHelper.instance.startFlashService(mode.name(), context, CameraBlinkFlashServices.class.getSimpleName());
                                return;
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                                // The defaults give 350 blinks of 200 ms on and 200 ms off, about
                                // 350 × 400 ms = 140 s, unless the call-off flag stops the loop
                                // sooner.
                                flashAmount = FlashHelper.instance.getIntPref(context.getString(R.string.pref_flash_amount_key), 350, context);
                                onTime = prefs.getInt("mypref_on_time", 200);
                                offTime = prefs.getInt("mypref_off_time", 200);
                                CallBlinkTask blinkTask = new CallBlinkTask();
                                blinkTask.execute();


                            } else {

                                boolean hasPermission = true;

                                // Stops at the first permission that is not granted, so with any
                                // one missing the service is not started.
                                for (String permission : FlashHelper.instance.cameraPermissions) {
                                    if (ContextCompat.checkSelfPermission(context, permission)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        hasPermission = false;
                                        break;
                                    }
                                }



                                if (hasPermission) {

                                    try {

                                        // An IllegalArgumentException from the start is swallowed,
                                        // and the call rings on without a flash.
                                        FlashHelper.instance.startFlashService(mode.name(), context, CameraBlinkFlashServices.class.getSimpleName());


                                    } catch (IllegalArgumentException e) {


                                    }
                                }
                            }

                        }
                    } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                        // Ending the call sets the call-off flag, which makes CallBlinkTask and
                        // the service loop break before their next blink, then stops the service
                        // if it is running.
                        FlashHelper.instance.setBooleanPref(context.getResources().getString(R.string.call_active), false, context);
                        Log.e("PHONE STATE", "IDLE");

                        setCallStatus(false, context);
                        FlashHelper.instance.setBooleanPref(context.getString(R.string.pref_call_off_key), true, context);


                        if (FlashHelper.instance.isServiceRunning(context, CameraBlinkFlashServices.class.getSimpleName())) {
                            context.stopService(new Intent(context, CameraBlinkFlashServices.class));
                        }
                    } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                        // Answering stops the flash the same way as idle, but leaves the
                        // call-active mark unchanged.
                        Log.e("PHONE STATE", "OFF HOOK");

                        setCallStatus(false, context);

                        FlashHelper.instance.setBooleanPref(context.getString(R.string.pref_call_off_key), true, context);

                        if (FlashHelper.instance.isServiceRunning(context, CameraBlinkFlashServices.class.getSimpleName())) {
                            context.stopService(new Intent(context, CameraBlinkFlashServices.class));
                        }
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Switches between torch and off by rewriting the flash mode on cameraParams and applying it;
     * camera and cameraParams must already be set by CallBlinkTask, or this throws.
     */
    public final void toggleTorch() {

            if (torchOn) {
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(cameraParams);
                torchOn = false;
            } else {
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(cameraParams);
                torchOn = true;
            }

    }


    /**
     * Runs the blink off the main thread and uses the outer instance's fields, so onTime, offTime
     * and flashAmount must be filled before execute(). Each blink is a toggle on, a sleep of
     * onTime, a toggle off and a sleep of offTime, so each full blink ends in the state it started
     * from.
     */
    public class CallBlinkTask extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {

            try {
                camera = Camera.open();
                cameraParams = camera.getParameters();
                camera.startPreview();
            } catch (Exception e) {
                // The camera is denied, held by another app or failed: release what was opened and
                // skip the blink.
                if (camera != null) camera.release();
                return null;
            }

            for(int i=0;i<flashAmount;i++){

                Log.e("loop ", "at " + i);





                // Checked before every blink, so once the call-off flag is set the loop ends
                // within one blink period, at most 400 ms with the 200/200 defaults.
                if( ! FlashHelper.instance.getBooleanPref(context.getString(R.string.pref_call_off_key), false, context)) {
                  toggleTorch();
                    try {
                        Thread.currentThread().sleep(onTime);
                        toggleTorch();
                        try {
                            Thread.currentThread().sleep(offTime);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                            Log.e("Interrupt 2", ie.toString());
                            // Restores the interrupt status that catching the exception cleared,
                            // so later code can still see it.
                            Thread.currentThread().interrupt();
                            ie.printStackTrace();
                        }
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                        Log.e("Interrupt 1", ie.toString());
                        Thread.currentThread().interrupt();
                        ie.printStackTrace();
                    }
                }else{

                break;
                }

            }


            // Reached after the loop finishes or breaks; release returns the camera so other users
            // can open it.
            camera.stopPreview();
            camera.release();

            return null;
        }
    }

}
