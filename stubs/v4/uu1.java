// Stand-in for Google Mobile Ads / Play services internals (the SDK is not available here); only what the
// SDK-internal files that came with the app name.
package v4;

import android.net.Uri;

public class uu1 {

    public final xr1 b;

    public uu1(xr1 b) {
        this.b = b;
    }

    public Uri b(Uri uri, Object signals) throws wt1 {
        return uri;
    }
}
