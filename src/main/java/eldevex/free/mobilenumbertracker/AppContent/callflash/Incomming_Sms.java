/*
 * Settings screen for SMS flash. It shows the saved SMS on and off times and the per-message
 * repeat count on three seek bars, and the bars and the save, test and back buttons are handled by
 * listener classes that receive this activity. SmsBlinkTask blinks loopCount times through
 * toggleTorch, using smsOnTimeMs and smsOffTimeMs and checking the shared call-off flag before
 * each blink. Leaving the screen sets that flag, so loops that check it stop.
 */
package eldevex.free.mobilenumbertracker.AppContent.callflash;

import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.FlashHelper;
import app.dialogs.SmsOnTimeSeekListener;
import app.dialogs.SmsOffTimeSeekListener;
import app.dialogs.SmsBackClickListener;
import app.dialogs.SmsCloseClickListener;
import app.dialogs.SmsTestClickListener;
import app.dialogs.SmsRepeatSeekListener;
import app.dialogs.BannerAdListener;

public class Incomming_Sms extends AppCompatActivity {


    public ImageView backButton;
    public Button saveButton,testButton;
    /**
     * Public so the listener classes given this activity can read and change them; smsOnTimeMs,
     * smsOffTimeMs and loopCount drive SmsBlinkTask, while smsOnTime and smsOffTime hold the saved
     * values shown at start.
     */
    public TextView smsOnTimeText,smsOffTimeText,flashTimesText; public SeekBar onTimeSeekBar,smsOffTimeSeekBar,flashTimesSeekBar; public int smsOnTimeMs,smsOffTimeMs; public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs; public int smsOnTime,smsOffTime; public int flashTimes, loopCount;

    /**
     * Starts false, so the first toggleTorch turns the torch on.
     */
    public boolean torchOn = false;

    public Camera camera;
    public Camera.Parameters cameraParams;
    public Boolean testButtonStarts;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_incomming__sms);

        CardView cvAdContainer = findViewById(R.id.cv_native_ad);

        NativeAdLayout adContainer = findViewById(R.id.native_banner_ad_container);
        LinearLayout[] adViews = new LinearLayout[1];

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));

        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new BannerAdListener(Incomming_Sms.this,cvAdContainer ,nativeBannerAd , this, adViews , adContainer))
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());

        testButtonStarts=true;
        // The same preferences file the receiver, the service and the call screen use; the SMS
        // keys read here are the ones the service reads for its SMS modes.
        prefs  = getSharedPreferences("Color_Flash_light", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        backButton=findViewById(R.id.back_btn);

        onTimeSeekBar=findViewById(R.id.sms_on_time_seekbar);
        smsOffTimeSeekBar=findViewById(R.id.sms_off_time_seekbar);

        flashTimesSeekBar=findViewById(R.id.flash_times_sms_seekbr);


        saveButton=findViewById(R.id.save_sms_dialoug);


        testButton=findViewById(R.id.test_sms_dialoug);
        flashTimesText=findViewById(R.id.flashtimes_txtview);

        TextView noticeText = findViewById(R.id.notice_textview);

        smsOnTimeText=findViewById(R.id.on_time_sms_txtview);
        smsOffTimeText=findViewById(R.id.off_time_sms_num);


        smsOnTime=prefs.getInt("mypref_sms_on_time",200);
        smsOffTime=prefs.getInt("mypref_sms_off_time",200);
        // Each step is 100 ms, so a saved 200 ms shows at progress 2; the labels below show the
        // exact value.
        onTimeSeekBar.setProgress(smsOnTime/100);
        smsOffTimeSeekBar.setProgress(smsOffTime/100);

        smsOnTimeText.setText(String.valueOf(smsOnTime)+" ms");
        smsOffTimeText.setText(String.valueOf(smsOffTime)+" ms");
        // The count defaults to 3, the same default the service uses for SMS blinks.
        flashTimes=FlashHelper.instance.getIntPref(getResources().getString(R.string.flash_per_sms_key),3,getApplicationContext());
        // The repeat bar stores progress + 1, so a saved count N is shown at progress N - 1.
        flashTimesSeekBar.setProgress(flashTimes - 1);

        // With the default count this reads "3 Time(s)".
        flashTimesText.setText(String.valueOf(flashTimes+" Time(s)"));

        onTimeSeekBar.setOnSeekBarChangeListener(new SmsOnTimeSeekListener(this));

        smsOffTimeSeekBar.setOnSeekBarChangeListener(new SmsOffTimeSeekListener(this));
        // The save button is wired to SmsBackClickListener, and the back icon further down to
        // SmsCloseClickListener.
        saveButton.setOnClickListener(new SmsBackClickListener(this));



        backButton.setOnClickListener(new SmsCloseClickListener(this));



        testButton.setOnClickListener(new SmsTestClickListener( this));


        flashTimesSeekBar.setOnSeekBarChangeListener(new SmsRepeatSeekListener(this));




    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Setting the call-off flag on leaving stops any blink loop that checks it, including
        // SmsBlinkTask, at its next check.
        FlashHelper.instance.setBooleanPref(getApplicationContext().getString(R.string.pref_call_off_key), true, getApplicationContext());
    }

    @Override
    public void onBackPressed() {

       // Only finishes this activity.
       finish();
    }



    /**
     * Needs camera and cameraParams from SmsBlinkTask; each call applies the opposite flash mode
     * and records it in torchOn.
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
     * Opens the camera off the UI thread, then blinks loopCount times unless the call-off flag is
     * set. Each blink is a toggle on, a sleep of smsOnTimeMs, a toggle off and a sleep of
     * smsOffTimeMs, so 3 blinks at 200 ms on and 200 ms off take about 1.2 s.
     */
    public class SmsBlinkTask extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {

            try {
                camera = Camera.open();
                cameraParams = camera.getParameters();
                camera.startPreview();
            } catch (Exception e) {
                // The camera is held by another app or failed: release what was opened, no blink.
                if (camera != null) camera.release();
                return null;
            }

            for(int i=0;i<loopCount;i++){
                Log.e("loop ", "at " + i);

                // Checked before each blink, so a flag left set from earlier stops the loop before
                // its first blink, and setting it during the run stops the loop within one cycle.
                if( ! FlashHelper.instance.getBooleanPref(getString(R.string.pref_call_off_key), false,getApplicationContext())) {
                    toggleTorch();
                    try {
                        Thread.currentThread().sleep(smsOnTimeMs);
                        toggleTorch();
                        try {
                            Thread.currentThread().sleep(smsOffTimeMs);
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
                }else{

                    break;
                }

            }


           // Runs after the loop finishes or breaks, returning the camera so other users can open
           // it.
           camera.stopPreview();
           camera.release();

            return null;
        }
    }

}
