/*
 * A click listener that closes the app's screens with one finishAffinity call.
 */
package l7;

import android.view.View;

import eldevex.free.mobilenumbertracker.splashexit.activity.ThankYouActivity;

/**
 * "Yes" on the thank-you screen: closes the app.
 */
public class ThankYouYesListener implements View.OnClickListener {

    public final ThankYouActivity activity;

    public ThankYouYesListener(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        activity.finishAffinity();
    }
}
