package l7;

import android.content.Intent;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.Select_Option_Activity1;
import eldevex.free.mobilenumbertracker.splashexit.activity.ThankYouActivity;

/**
 * "No" on the thank-you screen: stays in the app. The exit screen cleared the task, so the main
 * menu is started again.
 */
public class ThankYouNoListener implements View.OnClickListener {

    public final ThankYouActivity activity;

    public ThankYouNoListener(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Select_Option_Activity1.class));
        activity.finish();
    }
}
