package l7;

import android.content.Intent;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.Select_Option_Activity1;
import eldevex.free.mobilenumbertracker.splashexit.activity.SecondSplashActivity;

/**
 * The second splash's Start button: opens the main menu in place of the splash.
 */
public class SecondSplashStartListener implements View.OnClickListener {

    public final SecondSplashActivity activity;

    public SecondSplashStartListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Select_Option_Activity1.class));
        activity.finish();
    }
}
