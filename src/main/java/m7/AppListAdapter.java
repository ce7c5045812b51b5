package m7;

import eldevex.free.mobilenumbertracker.splashexit.activity.ExitActivity;

import java.util.ArrayList;

import o7.AppInfo;

/**
 * The exit screen's "popup" app list, shown in the same cells as the second splash's grid.
 */
public class AppListAdapter extends AppGridAdapter {

    public AppListAdapter(ExitActivity activity, ArrayList<AppInfo> appList) {
        super(activity, appList);
    }
}
