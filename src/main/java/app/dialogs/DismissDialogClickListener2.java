/*
 * Click handler that only dismisses the dialog it was built with; the Settings argument is
 * accepted but not stored.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;

public class DismissDialogClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;
    public DismissDialogClickListener2(Settings settings, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
