package v1;

public class StringUtils {

    /** A builder that starts with s, for the callers to append to. */
    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }
}
