// Stand-in for Google Mobile Ads (the SDK is not available here): a load never fills.
// x3.c_2 (the GMA AdListener) with its callbacks under their readable names.
package ads;

import x3.c_2;

public class AdListenerBase extends c_2 {

    @Override
    public final void b() {
        onAdClosed();
    }

    @Override
    public final void c(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    @Override
    public final void f() {
        onAdLeftApplication();
    }

    @Override
    public final void g() {
        onAdLoaded();
    }

    @Override
    public final void h() {
        onAdOpened();
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
