/*
 * Click handler that only dismisses the given dialog; the Settings argument is accepted but not
 * kept.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;

public class DismissClickListener implements View.OnClickListener{
    public final AlertDialog dialog;

    public DismissClickListener(Settings settings, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
