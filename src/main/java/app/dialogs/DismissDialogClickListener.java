/*
 * Click handler that only closes the given alert dialog; the Settings argument is taken but never
 * stored.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;

public class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;


    public DismissDialogClickListener(Settings settings, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
