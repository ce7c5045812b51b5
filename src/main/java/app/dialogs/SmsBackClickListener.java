/*
 * Click listener that leaves the incoming-SMS screen by calling its onBackPressed, like the Back
 * key.
 */
package app.dialogs;

import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Incomming_Sms;

public class SmsBackClickListener implements View.OnClickListener {
    public final Incomming_Sms sms;

    public SmsBackClickListener(Incomming_Sms incomming_sms) {
        this.sms = incomming_sms;
    }

    @Override
    public void onClick(View v) {
        this.sms.onBackPressed();
    }
}
