package utils;

import android.app.Activity;

public class StringUtils {

    /**
     * True when the activity's intent carries the string extra key equal to value. A missing
     * extra is never equal, so callers fall through to their default.
     */
    public static boolean extraEquals(Activity activity, String key, String value) {
        return value.equals(activity.getIntent().getStringExtra(key));
    }
}
