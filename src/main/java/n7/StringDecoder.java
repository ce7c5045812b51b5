package n7;

/**
 * The app-list URLs are kept encoded in the callers. Their decoding is not part of this source:
 * decode hands its argument back unchanged, so loading from such a value fails and the screens
 * show their no-data layout.
 */
public class StringDecoder {

    public static String decode(String encoded) {
        return encoded;
    }
}
