/*
 * Turns the off-time seek bar on the incoming-call screen into milliseconds. It saves the value
 * under mypref_off_time through the activity's editor and shows it in the off-time label. This
 * runs on every progress change, whether from the user or from code.
 */
package app.dialogs;

import android.widget.SeekBar;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Incoming_Call_Act;

public class CallOffTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Incoming_Call_Act activity;

    public CallOffTimeSeekListener(Incoming_Call_Act incoming_call_act) {
        this.activity = incoming_call_act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 stores 50 ms instead of 0, so the saved off time is never zero.
        if (progress < 1) {
            activity.prefsEditor.putInt("mypref_off_time", 50);
            activity.prefsEditor.commit();
            activity.offTimeText.setText(String.valueOf(50) + " ms");
            return;
        }
        // Each step is 100 ms; for example, progress 3 stores and shows 300 ms.
        int timeMs = progress * 100;
        activity.prefsEditor.putInt("mypref_off_time", timeMs);
        activity.prefsEditor.commit();
        activity.offTimeText.setText(String.valueOf(timeMs) + " ms");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
