// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Ads log: y2 = warning, t2 = error.
package k4;

import android.util.Log;

public class a {

    public static void y2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void t2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
