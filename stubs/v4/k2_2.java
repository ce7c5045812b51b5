// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Wraps the native ad options.
package v4;

import z3.c_2;

public class k2_2 {

    public k2_2(c_2 options) {
    }
}
