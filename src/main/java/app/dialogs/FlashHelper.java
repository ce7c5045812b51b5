/*
 * Shared helper for the flash features. It caches the app's private SharedPreferences and reads or
 * writes boolean and int settings. It also checks running and accessibility services, and starts
 * the camera blink service on Android versions before API 26. The first get or set call opens the
 * file named by app_pref_name and keeps it, so later calls reuse it whatever Context they pass.
 * Writes use commit, which blocks until the value is saved.
 */
package app.dialogs;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import eldevex.free.mobilenumbertracker.AppContent.callflash.CameraBlinkFlashServices;
import eldevex.free.mobilenumbertracker.R;

public class FlashHelper {

    /**
     * Listeners in this package reach the helper through this field, so they all share one cached
     * prefs object.
     */
    public static FlashHelper instance = new FlashHelper();

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    public FlashHelper() {
    }

    public void startFlashService(String flashType, Context context, String className) {
        // Starts only below API 26 and only when no matching service is running; from API 26 on
        // this method does nothing. The mode name travels in the extra keyed by feature_type.
        if (!instance.isServiceRunning(context, className) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(new Intent(context, CameraBlinkFlashServices.class).putExtra(context.getString(R.string.feature_type), flashType));
        }

    }

    public Boolean getBooleanPref(String pref, boolean defValue, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(pref, defValue);
    }

    public int getIntPref(String pref, int defValue, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        return prefs.getInt(pref, defValue);
    }

    public boolean isAccessibilityServiceEnabled(Context context, String id) {
        // Compares id with the id of each enabled service across all feedback types; returns false
        // on no match or an empty list.
        for (AccessibilityServiceInfo service : ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).getEnabledAccessibilityServiceList(AccessibilityEvent.TYPES_ALL_MASK)) {
            if (id.equals(service.getId())) {
                return true;
            }
        }
        return false;
    }

    public boolean isServiceRunning(Context context, String serviceName) {
        boolean serviceRunning = false;
        // Any failure during the lookup is printed and reported as not running. The loop keeps
        // scanning after a match.
        try {
            // Matches the class "<callflash package>.<serviceName>", where the flash service lives.
            String fullClassName = CameraBlinkFlashServices.class.getPackage().getName() + "." + serviceName;
            for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
                if (fullClassName.equals(info.service.getClassName())) {
                    serviceRunning = true;
                }
            }
            return serviceRunning;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setBooleanPref(String pref, Boolean value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        // A new editor is made on each write; the editor field only keeps the most recent one.
        editor = prefs.edit();
        editor.putBoolean(pref, value);
        editor.commit();
    }

    public void setIntPref(String pref, int value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        editor.putInt(pref, value);
        editor.commit();
    }
}
