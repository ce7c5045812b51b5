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
            // The request stays pending: the "yes" button dismisses this dialog on its way to the
            // accessibility settings, and onResume then checks the switch again or clears the flag.
            settings.pendingSmsPermission = true;
        }
    }
}
