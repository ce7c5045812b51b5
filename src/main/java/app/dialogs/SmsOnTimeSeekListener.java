/*
 * Turns the SMS on-time seek bar into milliseconds. It saves the value under mypref_sms_on_time
 * through the screen's editor and shows it in smsOnTimeText. This runs on every progress change,
 * from the user or from code.
 */
package app.dialogs;

import android.widget.SeekBar;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Incomming_Sms;

public class SmsOnTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Incomming_Sms sms;


    public SmsOnTimeSeekListener(Incomming_Sms incomming_sms) {
        this.sms = incomming_sms;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress 0 stores 50 ms instead of 0, so the on time is never zero.
        if (progress < 1) {
            this.sms.prefsEditor.putInt("mypref_sms_on_time", 50);
            this.sms.prefsEditor.commit();
            this.sms.smsOnTimeText.setText(String.valueOf(50) + " ms");
            return;
        }
        // Each step is 100 ms; for example, progress 5 stores and shows 500 ms.
        int timeMs = progress * 100;
        this.sms.prefsEditor.putInt("mypref_sms_on_time", timeMs);
        this.sms.prefsEditor.commit();
        this.sms.smsOnTimeText.setText(String.valueOf(timeMs) + " ms");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
