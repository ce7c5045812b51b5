package e7;

import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;

import eldevex.free.mobilenumbertracker.AppContent.callblocker.CallBlockerActivity;

/** "Continue" of the default-dialer dialog: asks the system to make this app the default dialer. */
public class ContinueClickListener implements DialogInterface.OnClickListener {
    public final CallBlockerActivity activity;

    public ContinueClickListener(CallBlockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = activity.getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_DIALER);
        } else {
            intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName());
        }
        // Request code 1: onActivityResult reloads the list when the user agrees.
        activity.startActivityForResult(intent, 1);
    }
}
