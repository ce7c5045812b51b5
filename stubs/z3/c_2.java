// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// NativeAdOptions and its Builder (a): field d = video options, a() = build.
package z3;

import x3.s_2;

public class c_2 {

    public static class a {
        public s_2 d;

        public c_2 a() {
            return new c_2();
        }
    }
}
