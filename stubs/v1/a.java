// Stand-in for Google Mobile Ads / Play services internals (the SDK is not available here); only what the
// SDK-internal files that came with the app name.
package v1;

// Outlined StringBuilder helpers: m = length of s plus n, t = the three strings joined in a builder of that capacity.
public class a {

    public static int m(String s, int n) {
        return String.valueOf(s).length() + n;
    }

    public static String t(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }
}
