/*
 * Click handler that opens the system Accessibility settings screen through an intent started from
 * Settings, then dismisses the dialog holding the button.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;

public class OpenAccessibilityClickListener implements View.OnClickListener {
    public final Settings settings;
    public final AlertDialog dialog;

    public OpenAccessibilityClickListener(Settings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The action string is the value of the platform's ACTION_ACCESSIBILITY_SETTINGS constant.
        settings.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
        dialog.dismiss();
    }
}
