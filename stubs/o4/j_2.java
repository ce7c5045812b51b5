// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Preconditions: g = checkNotNull.
package o4;

public class j_2 {

    public static <T> T g(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
