/*
 * Dialog button handler for the Settings screen. If Settings is waiting on an SMS permission, it
 * unchecks the SMS switch and clears that wait flag. In every case it then dismisses the dialog.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;

public class DisableFlashClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Settings settings;


    public DisableFlashClickListener(Settings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }
        @Override
        public void onClick(View view) {
            if (settings.pendingSmsPermission) {
                settings.smsSwitch.setChecked(false);
                settings.pendingSmsPermission = false;
            }
            dialog.dismiss();
    }
}
