package app.dialogs;

import android.content.DialogInterface;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;

/**
 * When an SMS permission request is pending, closing the dialog unchecks the SMS switch.
 */
public class ResetCheckboxDismissListener implements DialogInterface.OnDismissListener {

    public final Settings settings;

    public ResetCheckboxDismissListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (settings.pendingSmsPermission) {
            settings.smsSwitch.setChecked(false);
            settings.pendingSmsPermission = true;
        }
    }
}
