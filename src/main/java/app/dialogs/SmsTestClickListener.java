/*
 * Toggles the SMS flash test. When testButtonStarts is true, a tap sets it false, labels the
 * button Stop Test, stores false under the call-off preference and starts blinking. Otherwise the
 * tap only sets the flag true, labels the button Start Test and stores true.
 */
package app.dialogs;

import android.os.Build;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.CameraBlinkFlashServices;
import eldevex.free.mobilenumbertracker.AppContent.callflash.Incomming_Sms;
import eldevex.free.mobilenumbertracker.R;

public class SmsTestClickListener implements View.OnClickListener {
    public final Incomming_Sms sms;


    public SmsTestClickListener(Incomming_Sms incomming_sms) {
        this.sms = incomming_sms;
    }

    @Override
    public void onClick(View v) {

        if (this.sms.testButtonStarts) {
            Boolean newState = Boolean.valueOf(false);
            this.sms.testButtonStarts = newState;
            this.sms.testButton.setText("Stop Test");
            FlashHelper.instance.setBooleanPref(this.sms.getApplicationContext().getString(R.string.pref_call_off_key), newState, this.sms.getApplicationContext());
            int sdk = Build.VERSION.SDK_INT;
            // Below API 26 the flash service runs SMS_TEST. From 26 on, a SmsBlinkTask on the screen
            // does it.
            if (sdk < Build.VERSION_CODES.O) {
                // startFlashService also skips the start when the blink service is already
                // running.
                FlashHelper.instance.startFlashService(FlashMode.SMS_TEST.name(), this.sms.getApplicationContext(), CameraBlinkFlashServices.class.getSimpleName());
            } else {
                // The loop count comes from the repeat slider (3 if unset), and the on and off
                // times come from the SMS sliders (200 ms if unset). All of these are set on the
                // screen before the task is started.
                this.sms.loopCount = FlashHelper.instance.getIntPref(this.sms.getString(R.string.flash_per_sms_key), 3, this.sms.getApplicationContext());
                this.sms.smsOnTimeMs = this.sms.prefs.getInt("mypref_sms_on_time", 200);
                this.sms.smsOffTimeMs = this.sms.prefs.getInt("mypref_sms_off_time", 200);
                this.sms.new SmsBlinkTask().execute(new Void[0]);
            }
            return;
        }
        Boolean newState = Boolean.valueOf(true);
        this.sms.testButtonStarts = newState;
        this.sms.testButton.setText("Start Test");
        FlashHelper.instance.setBooleanPref(this.sms.getApplicationContext().getString(R.string.pref_call_off_key), newState, this.sms.getApplicationContext());
    }
}
