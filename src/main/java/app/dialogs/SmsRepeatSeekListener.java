/*
 * Saves how many times the flash repeats per SMS, taken from a seek bar. The value goes through
 * FlashHelper under flash_per_sms_key and is shown on the SMS screen.
 */
package app.dialogs;

import android.widget.SeekBar;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Incomming_Sms;
import eldevex.free.mobilenumbertracker.R;

public class SmsRepeatSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Incomming_Sms sms;


    public SmsRepeatSeekListener(Incomming_Sms incomming_sms) {
        this.sms=incomming_sms;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is zero-based, so 0 stores 1 and 4 stores 5. The SMS test reads this key with a
        // default of 3.
        int times = progress + 1;
        FlashHelper.instance.setIntPref(this.sms.getString(R.string.flash_per_sms_key), times, this.sms.getApplicationContext());
        this.sms.flashTimesText.setText(String.valueOf(times + " Time(s)"));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
