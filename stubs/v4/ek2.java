// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// AdLoader builder: P0 = native ad listener, e2 = native ad options, p1 = AdListener, M2 = build.
package v4;

public class ek2 {

    public ri2 adListener;

    public void P0(c5_2 nativeAdListener) {
    }

    public void e2(k2_2 options) {
    }

    public void p1(ri2 adListener) {
        this.adListener = adListener;
    }

    public ek2 M2() {
        return this;
    }
}
