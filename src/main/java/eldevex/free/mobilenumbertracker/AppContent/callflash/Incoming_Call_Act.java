/*
 * Settings screen for call-flash timing. It shows the saved on and off times from the
 * "Color_Flash_light" preferences on two seek bars, and hands the back button, the seek bars and
 * the save and test buttons to listener classes, each of which receives this activity. The
 * activity also holds a torch helper set (toggleTorch, blinkOnce and CallActBlinkTask) that blinks
 * flashCount times using onTimeMs and offTimeMs and stops early on the shared call-off flag.
 * Leaving the screen sets that flag, so blink loops that check it stop.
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
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.FlashHelper;
import app.dialogs.BannerAdListener;
import app.dialogs.CallBackClickListener;
import app.dialogs.CallOnTimeSeekListener;
import app.dialogs.CallOffTimeSeekListener;
import app.dialogs.CallBackButtonListener;
import app.dialogs.CallTestClickListener;

public class Incoming_Call_Act extends AppCompatActivity {

    public ImageView backButton;
    public Button saveButton,testButton;
    /**
     * Public so the listener classes given this activity can read and update them; onTimeMs,
     * offTimeMs and flashCount are the values CallActBlinkTask uses.
     */
    public TextView onTimeText,offTimeText; public SeekBar onTimeSeekBar,offTimeSeekBar; public int onTimeMs,offTimeMs,flashCount; public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs; public int onTime,offTime;



    /**
     * Starts false, so the first toggleTorch turns the torch on.
     */
    public boolean torchOn=false;
    public Camera camera;
    public Camera.Parameters cameraParams;
    public Boolean testButtonStarts=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_incoming__call_);

        CardView cvAdContainer = findViewById(R.id.cv_native_ad);

        NativeAdLayout adContainer = findViewById(R.id.native_banner_ad_container);
        LinearLayout[] adViews = new LinearLayout[1];

        // The listener receives the card, the ad and its container, so it can act on the load
        // result.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));

        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new BannerAdListener(Incoming_Call_Act.this,cvAdContainer ,nativeBannerAd , this, adViews , adContainer))
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());


        prefs  = getSharedPreferences("Color_Flash_light", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        backButton=findViewById(R.id.back_btn);


        onTimeSeekBar=findViewById(R.id.flash_on_time_seekbar);
        offTimeSeekBar=findViewById(R.id.flash_off_time_seekbar);

        saveButton=findViewById(R.id.save_dialoug);
        testButton=findViewById(R.id.test_dialoug);
        onTimeText=findViewById(R.id.flash_on_time_ms);
        offTimeText=findViewById(R.id.flash_off_time_num);
        TextView noticeText = findViewById(R.id.notice_textview);


        onTime=prefs.getInt("mypref_on_time",200);
        offTime=prefs.getInt("mypref_off_time",200);
        // Each seek bar step is 100 ms: a saved 200 ms shows at progress 2, and a value such as
        // 250 ms rounds down to step 2.
        onTimeSeekBar.setProgress(onTime/100);
        offTimeSeekBar.setProgress(offTime/100);
        // The labels show the exact saved milliseconds, not the rounded step.
        onTimeText.setText(String.valueOf(onTime)+" ms");
        offTimeText.setText(String.valueOf(offTime)+" ms");

        backButton.setOnClickListener(new CallBackClickListener(this));

        onTimeSeekBar.setOnSeekBarChangeListener(new CallOnTimeSeekListener(this));

        offTimeSeekBar.setOnSeekBarChangeListener(new CallOffTimeSeekListener(this));

        saveButton.setOnClickListener(new CallBackButtonListener( this));



        testButton.setOnClickListener(new CallTestClickListener(this));





    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the call-off flag on leaving ends any blink loop that checks it, whether here,
        // in the service or in the receiver task, at its next check.
        FlashHelper.instance.setBooleanPref(getApplicationContext().getString(R.string.pref_call_off_key), true, getApplicationContext());
    }

    @Override
    public void onBackPressed() {

        // Only finishes this activity; there is no other back handling.
        finish();
    }





    /**
     * One on-then-off cycle of about onTimeMs + offTimeMs; it sleeps, so it runs on the task's
     * worker thread.
     */
    public void blinkOnce() {

        toggleTorch();
        try {
            Thread.currentThread().sleep(onTimeMs);
            toggleTorch();
            try {
                Thread.currentThread().sleep(offTimeMs);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
                Log.e("Interrupt 2", ie.toString());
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
     * Needs camera and cameraParams from CallActBlinkTask; each call applies the opposite flash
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
     * Opens the camera off the UI thread and calls blinkOnce up to flashCount times; with
     * flashCount at 0 the camera is opened and released without a blink.
     */
    public class CallActBlinkTask extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {
            try {

                camera = Camera.open();
                cameraParams = camera.getParameters();
                camera.startPreview();

                for(int i=0;i<flashCount;i++){

                    Log.e("loop ", "at " + i);





                    // Checked before each blink, so the flag set in onDestroy stops the loop
                    // within one cycle.
                    if( ! FlashHelper.instance.getBooleanPref(getString(R.string.pref_call_off_key), false, Incoming_Call_Act.this)) {
                        blinkOnce();
                    }else{

                        break;
                    }

                }


                camera.stopPreview();
                // Not reached when an exception is thrown after Camera.open(); the catch below
                // releases the camera on that path.
                camera.release();


            } catch (Exception e) {

                // Releases whatever handle the camera field holds before the message is shown.
                if (camera != null) camera.release();

                try {

                    // Shown from the UI thread, as this worker thread has no looper for a toast.
                    runOnUiThread(() -> Toast.makeText(Incoming_Call_Act.this, "Camera is used by another app flash will not Blink", Toast.LENGTH_SHORT).show());

                } catch (Exception e2) {


                }

            }
            return null;
        }
    }

}
