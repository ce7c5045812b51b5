/*
 * Click handler that unchecks the screen-off switch on Settings and then dismisses the dialog, so
 * that option stays off after this button.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;

public class UncheckAndDismissListener implements View.OnClickListener {
    public final Settings settings;
    public final AlertDialog dialog;

    public UncheckAndDismissListener(Settings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        settings.screenOffSwitch.setChecked(false);
        dialog.dismiss();
    }
}
