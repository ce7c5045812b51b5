// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Ads client factory (only a type here).
package v4;

public class kj2 {
}
