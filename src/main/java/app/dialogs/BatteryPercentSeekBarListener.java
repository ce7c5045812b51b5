/*
 * Keeps a battery-percentage seek bar at 10 or above. Each accepted value is stored as an int
 * preference through FlashHelper and shown with a "%" suffix, both in the dialog's label and in
 * the label on Settings.
 */
package app.dialogs;

import android.widget.SeekBar;
import android.widget.TextView;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;
import eldevex.free.mobilenumbertracker.R;

public class BatteryPercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Settings settings;
    public final TextView textView;

    public BatteryPercentSeekBarListener(Settings settings, TextView textView) {
        this.settings = settings;
        this.textView = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Values under 10 are not saved. For example, dragging to 4 calls setProgress(10), which
        // runs this callback again with 10, and that pass takes the else branch and saves 10.
        if (progress < 10) {
            seekBar.setProgress(10);
        } else {
            FlashHelper.instance.setIntPref(
                    settings.getString(R.string.pref_battery_percent),
                    progress,
                    settings
            );
            textView.setText(progress + " %");
            settings.batteryPercentText.setText(String.valueOf(progress) + " %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
