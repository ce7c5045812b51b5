/*
 * Click listener that acts like the Back key on the incoming-call screen by calling that
 * activity's onBackPressed.
 */
package app.dialogs;

import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Incoming_Call_Act;

public class CallBackButtonListener implements View.OnClickListener {
    public final Incoming_Call_Act activity;

    public CallBackButtonListener(Incoming_Call_Act incoming_call_act) {
        this.activity = incoming_call_act;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
