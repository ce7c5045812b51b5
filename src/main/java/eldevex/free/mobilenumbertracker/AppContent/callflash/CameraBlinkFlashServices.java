/*
 * Runs as a foreground service that blinks the camera torch a set number of times for one of
 * several modes. onCreate posts the foreground notification on API 26+. onStartCommand reads the
 * feature-type extra, sets loopCount, onTime and offTime for that mode, then runs
 * Service_BlinkTask, which opens the camera, calls blinkOnce once per loop and stops the service
 * when done. The call-off preference flag, shared with the receiver and the settings screens, is
 * checked before each blink and ends the loop early. CALL, TEST and NON_STOP read their timings
 * from the same "Color_Flash_light" keys as the call screen, while SMS and SMS_TEST read the SMS
 * keys.
 */
package eldevex.free.mobilenumbertracker.AppContent.callflash;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import eldevex.free.mobilenumbertracker.R;

import app.dialogs.FlashHelper;
import app.dialogs.FlashMode;

import androidx.core.app.NotificationCompat;

@SuppressWarnings("deprecation")
public class CameraBlinkFlashServices extends Service {

    /**
     * Id of the notification channel; onCreate creates the channel before it posts the
     * notification on it.
     */
    public String CHANNEL_ID="Color_flash_on_call_and_sms";
    /**
     * Set on each start by onStartCommand and read by Service_BlinkTask and blinkOnce; the loop
     * reads loopCount on every pass, so a later start changes it for a task that is still running.
     */
    public int loopCount; public int onTime, offTime;


    /**
     * Holds the torch state that toggleTorch last applied; it starts false, so the first toggle
     * lights the torch.
     */
    public boolean torchOn;
    public Camera camera;
    public Camera.Parameters cameraParams;
    public SharedPreferences prefs;

    /**
     * Only CALL sets this true and only NOTIFICATION sets it false. Any other mode keeps the value
     * left on this instance by the earlier start.
     */
    public boolean callMode = false;
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Below API 26 no notification is posted, and the service runs as a plain started service.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                try {
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), importance);
                    notificationChannel.setDescription("Color Flash on Call and SMS");
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(notificationChannel);

                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder( getApplicationContext(),CHANNEL_ID);
                    mBuilder.setContentTitle("Flash on Call and SMS");
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher);


                    Notification notification= mBuilder.build();

                    // startForeground with id 1 makes the service a foreground service that shows
                    // this notification.
                    startForeground(1, notification);
                }catch (NullPointerException e){
                    // Both catch blocks post the same notification without creating the channel
                    // first.
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder( getApplicationContext(),CHANNEL_ID);
                    mBuilder.setContentTitle("Color Flash on Call and SMS");
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher);


                    Notification notification= mBuilder.build();
                    startForeground(1, notification);
                }catch (Exception e){
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder( getApplicationContext(),CHANNEL_ID);
                    mBuilder.setContentTitle("Color Flash on Call and SMS");
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher);


                    Notification notification= mBuilder.build();
                    startForeground(1, notification);
                }
            }
        }


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read on each start, so timings saved on a settings screen take effect at the next start.
        prefs = getApplicationContext().getSharedPreferences("Color_Flash_light", MODE_PRIVATE);

        try {
            // A START_STICKY restart can deliver a null intent. The resulting exception is caught
            // below, no blink starts and the service stops itself.
            String featureType = intent.getExtras().getString(getString(R.string.feature_type));
            // An unknown name throws IllegalArgumentException, and the catch below stops the
            // service.
            FlashMode mode = FlashMode.valueOf(featureType);

            switch (mode) {

                case CALL:
                    callMode=true;
                    // With the CALL defaults, 350 blinks of 200 ms on and 200 ms off take about
                    // 140 s.
                    loopCount = FlashHelper.instance.getIntPref(getString(R.string.pref_flash_amount_key), 350, getApplicationContext());
                    onTime = prefs.getInt("mypref_on_time", 200);
                    offTime = prefs.getInt("mypref_off_time", 200);
                    break;

                case SMS:



                    // SMS and SMS_TEST both use the saved per-message count (default 3) and the
                    // SMS timings.
                    loopCount = FlashHelper.instance.getIntPref(getString(R.string.flash_per_sms_key), 3, getApplicationContext());
                    onTime = prefs.getInt("mypref_sms_on_time", 200);
                    offTime = prefs.getInt("mypref_sms_off_time", 200);

                    break;



                case NOTIFICATION:
                    callMode=false;
                    // NOTIFICATION uses a fixed 3 blinks of 50 ms on and 50 ms off, 300 ms in all,
                    // and also clears callMode.
                    loopCount = 3;
                    onTime = 50;
                    offTime = 50;


                    break;

                case TEST:
                    // TEST uses the call timings, but only 3 blinks.
                    loopCount = 3;
                    onTime = prefs.getInt("mypref_on_time", 200);
                    offTime = prefs.getInt("mypref_off_time", 200);
                    break;
                case SMS_TEST:
                    loopCount = FlashHelper.instance.getIntPref(getString(R.string.flash_per_sms_key), 3, getApplicationContext());
                    onTime = prefs.getInt("mypref_sms_on_time", 200);
                    offTime = prefs.getInt("mypref_sms_off_time", 200);
                    break;
                // NON_STOP and SOS run 350 blinks; with SOS's fixed 150/150 ms that is 350 × 300
                // ms = 105 s.
                case NON_STOP:
                    loopCount = 350;
                    onTime = prefs.getInt("mypref_on_time", 200);
                    offTime = prefs.getInt("mypref_off_time", 200);
                    break;
                case SOS:
                    loopCount = 350;
                    onTime = 150;
                    offTime = 150;
                    break;
            }


            // When callMode is true and the call-off flag is already set, the service stops
            // without opening the camera.
            if (callMode  && FlashHelper.instance.getBooleanPref(getString(R.string.pref_call_off_key), false, getApplicationContext()) ){
                stopSelf();
            }else {

                Service_BlinkTask blinkTask = new Service_BlinkTask();
                blinkTask.execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }

        // START_STICKY asks the system to restart the service after it is killed, and such a
        // restart can arrive with a null intent.
        return START_STICKY;
    }

    /**
     * One on-then-off cycle lasting about onTime + offTime; it sleeps, and is called only from
     * Service_BlinkTask's worker thread.
     */
    public void blinkOnce() {

        toggleTorch();
        try {
            Thread.currentThread().sleep(onTime);
            toggleTorch();
            try {
                Thread.currentThread().sleep(offTime);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
                Log.e("Interrupt 2", ie.toString());
                // Restores the interrupt status that catching the exception cleared.
                Thread.currentThread().interrupt();
                ie.printStackTrace();
            }
        } catch (InterruptedException ie) {
            ie.printStackTrace();
            Log.e("Interrupt 1", ie.toString());
            Thread.currentThread().interrupt();
            ie.printStackTrace();
        }

    }

    /**
     * Needs camera and cameraParams from Service_BlinkTask; each call applies the opposite flash
     * mode and records it in torchOn.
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
     * Opens the camera on a worker thread and blinks up to loopCount times; both the normal path
     * and the error path end with stopSelf.
     */
    public class Service_BlinkTask extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {

            try {
                camera = Camera.open();
                cameraParams = camera.getParameters();
                camera.startPreview();

                for (int i = 0; i < loopCount; i++) {

                    Log.e("loop ", "at " + i);

                    // This check, unlike the callMode check in onStartCommand, runs for every
                    // mode, so a set call-off flag also cuts short SMS, test and SOS blinks.
                    if (!FlashHelper.instance.getBooleanPref(getString(R.string.pref_call_off_key), false, getApplicationContext())) {

                        blinkOnce();

                    } else {
                        break;
                    }

                }


                camera.stopPreview();
                camera.release();

                stopSelf();


            } catch (Exception e) {

                if (camera != null) camera.release();

                try {

                    // Reached when the camera cannot be opened or set. The toast is posted to the
                    // main thread, as this worker thread has no looper for it.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(CameraBlinkFlashServices.this, "Camera is used by another app flash will not Blink", Toast.LENGTH_SHORT).show());
                } catch (Exception e2) {
                }
                stopSelf();

            }
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only logs; the camera is released in Service_BlinkTask, not here.
        Log.e("OnDestroy", "Thread");

    }
}
