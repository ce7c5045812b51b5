// Stand-in for Google Mobile Ads (the SDK is not available here): a load never fills.
// Obfuscated name of the GMA AdListener: b = onAdClosed, c = onAdFailedToLoad(int), f = onAdLeftApplication,
// g = onAdLoaded, h = onAdOpened (ads.AdListenerBase gives them these names).
package x3;

public class c_2 {

    public void b() {
    }

    public void c(int errorCode) {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }
}
