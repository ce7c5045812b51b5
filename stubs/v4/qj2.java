// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Task that creates the AdLoader builder; b returns an ek2.
package v4;

import android.content.Context;

public class qj2 {

    public qj2(kj2 client, Context context, String adUnitId, xa adapterCreator) {
    }

    public Object b(Context context, boolean flag) {
        return new ek2();
    }
}
