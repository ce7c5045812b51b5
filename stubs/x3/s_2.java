// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// VideoOptions and its Builder (a).
package x3;

public class s_2 {

    public static class a {
    }

    public s_2(a builder, Object unused) {
    }
}
