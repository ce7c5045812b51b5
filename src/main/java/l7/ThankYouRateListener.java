/*
 * A click listener that hands this app's own package name to AppGridAdapter.openStorePage.
 */
package l7;

import android.view.View;

import eldevex.free.mobilenumbertracker.splashexit.activity.ThankYouActivity;

import m7.AppGridAdapter;

/**
 * "Rate" on the thank-you screen: opens this app's store page.
 */
public class ThankYouRateListener implements View.OnClickListener {

    public final ThankYouActivity activity;

    public ThankYouRateListener(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppGridAdapter.openStorePage(activity, activity.getPackageName());
    }
}
