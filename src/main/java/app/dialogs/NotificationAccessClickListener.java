/*
 * Settings dialog button that opens the system notification-listener access settings, then closes
 * the dialog.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;

public class NotificationAccessClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Settings settings;

    public NotificationAccessClickListener(Settings settings, AlertDialog alertDialog) {
        this.settings = settings;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // NEW_TASK is set on the intent before starting. If starting fails, the exception is
            // caught and a long toast asks the user to retry. The dialog is dismissed either way.
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settings.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(settings, "Opps Something went wrong please try again...", Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();

    }
}
