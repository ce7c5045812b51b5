package e7;

import android.content.DialogInterface;

import eldevex.free.mobilenumbertracker.AppContent.callblocker.CallBlockerActivity;

/** "Cancel" of the default-dialer dialog: closes the dialog and stays on the blacklist. */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public final CallBlockerActivity activity;

    public CancelClickListener(CallBlockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
