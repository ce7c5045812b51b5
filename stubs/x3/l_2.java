// Stand-in for Google Mobile Ads (the SDK is not available here): a load never fills.
// Obfuscated name of com.google.android.gms.ads.InterstitialAd: d/c/b/a/f = setAdUnitId/setAdListener/loadAd/isLoaded/show.
package x3;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class l_2 extends InterstitialAd {

    public l_2(Context context) {
        super(context);
    }

    public void d(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void c(c_2 listener) {
        setAdListener(listener);
    }

    public void b(e_2 request) {
        loadAd(request);
    }

    public boolean a() {
        return isLoaded();
    }

    public void f() {
        show();
    }
}
