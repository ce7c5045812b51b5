package p7;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import o7.AppInfo;

/**
 * Fetches an app list (a JSON array of AppInfo objects) over HTTP on a background thread and
 * hands it to the listener on the main thread; a failed fetch or parse hands on null.
 */
public class AppLoader {

    public interface AppLoadListener {
        void onAppsLoaded(ArrayList<AppInfo> appList, boolean isPopUpAppType);
    }

    public void loadApps(final AppLoadListener listener, final String url, final boolean isPopUpAppType) {
        new Thread(() -> {
            ArrayList<AppInfo> list = fetch(url);
            new Handler(Looper.getMainLooper()).post(() -> listener.onAppsLoaded(list, isPopUpAppType));
        }).start();
    }

    private static ArrayList<AppInfo> fetch(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            ArrayList<AppInfo> list;
            try (InputStreamReader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                list = new Gson().fromJson(reader, new TypeToken<ArrayList<AppInfo>>() {}.getType());
            } finally {
                conn.disconnect();
            }
            if (list == null) {
                return null;
            }
            for (AppInfo app : list) {
                // An icon that cannot be fetched leaves the cell's placeholder.
                if (app.icon != null) {
                    try (InputStream in = new URL(app.icon).openStream()) {
                        app.iconBitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception ignored) {
                    }
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
