// Stand-in for Google Mobile Ads (the SDK is not available here): a load never fills.
// Obfuscated name of com.google.android.gms.ads.AdRequest; e_2.a = its Builder, a() = build().
package x3;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {

    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
