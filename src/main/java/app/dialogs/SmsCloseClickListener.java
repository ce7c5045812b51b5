/*
 * Click listener that closes the incoming-SMS screen by calling its onBackPressed, the same as
 * Back.
 */
package app.dialogs;

import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.callflash.Incomming_Sms;

public class SmsCloseClickListener implements View.OnClickListener {
    public final Incomming_Sms sms;


    public SmsCloseClickListener(Incomming_Sms incomming_sms) {
        this.sms=incomming_sms;
    }

    @Override
    public void onClick(View v) {
        this.sms.onBackPressed();
    }
}
