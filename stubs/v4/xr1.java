// Stand-in for Google Mobile Ads / Play services internals (the SDK is not available here); only what the
// SDK-internal files that came with the app name.
package v4;

import android.content.Context;

public class xr1 {

    public static xr1 r(sj settings, Context context, boolean flag, int version) {
        return new xr1();
    }

    public Object c(Context context) {
        return null;
    }
}
