package n7;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import o7.AppInfo;

/**
 * The last loaded app lists (full list and popup list), empty until a load arrives.
 */
public class AppRegistry {

    public static ArrayList<AppInfo> allApps = new ArrayList<AppInfo>();
    public static ArrayList<AppInfo> popupApps = new ArrayList<AppInfo>();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
