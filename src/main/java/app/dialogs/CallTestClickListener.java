/*
 * Toggles the call-flash test on the incoming-call screen. When testButtonStarts is true, a tap
 * sets it false, labels the button Stop Test, stores false under the call-off preference and
 * starts blinking. Otherwise the tap only sets the flag true, labels the button Start Test and
 * stores true.
 */
package app.dialogs;

import android.os.Build;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.CameraBlinkFlashServices;
import eldevex.free.mobilenumbertracker.AppContent.callflash.Incoming_Call_Act;
import eldevex.free.mobilenumbertracker.R;

public class CallTestClickListener implements View.OnClickListener{
    public final Incoming_Call_Act activity;


    public CallTestClickListener(Incoming_Call_Act incoming_call_act) {
        this.activity = incoming_call_act;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.testButtonStarts) {
            Boolean newState = Boolean.valueOf(false);
            this.activity.testButtonStarts = newState;
            this.activity.testButton.setText("Stop Test");
            FlashHelper.instance.setBooleanPref(this.activity.getResources().getString(R.string.pref_call_off_key), newState, this.activity.getApplicationContext());
            int sdk = Build.VERSION.SDK_INT;
            // Below API 26 the flash service does the blinking. From 26 on, a CallActBlinkTask on the
            // activity does it.
            if (sdk < Build.VERSION_CODES.O) {
                // startFlashService also does nothing if the blink service is already running.
                FlashHelper.instance.startFlashService(FlashMode.NON_STOP.name(), this.activity.getApplicationContext(), CameraBlinkFlashServices.class.getSimpleName());
            } else {
                // These activity fields are filled before the task is started. On and off times
                // fall back to 200 ms when the sliders have never saved a value.
                this.activity.flashCount = 350;
                this.activity.onTimeMs = this.activity.prefs.getInt("mypref_on_time", 200);
                this.activity.offTimeMs = this.activity.prefs.getInt("mypref_off_time", 200);
                this.activity.new CallActBlinkTask().execute(new Void[0]);
            }
            return;
        }
        Boolean newState = Boolean.valueOf(true);
        this.activity.testButtonStarts = newState;
        this.activity.testButton.setText("Start Test");
        FlashHelper.instance.setBooleanPref(this.activity.getResources().getString(R.string.pref_call_off_key), newState, this.activity.getApplicationContext());
    }
}
