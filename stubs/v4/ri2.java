// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Wraps the AdListener (x3.c_2).
package v4;

import x3.c_2;

public class ri2 {

    public final c_2 listener;

    public ri2(c_2 listener) {
        this.listener = listener;
    }
}
