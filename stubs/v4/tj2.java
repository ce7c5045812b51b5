// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Client holder: j = the instance, b = its ads client factory.
package v4;

public class tj2 {

    public static final tj2 j = new tj2();

    public final kj2 b = new kj2();
}
