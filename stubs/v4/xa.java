// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// Mediation adapter creator (only a type here).
package v4;

public class xa {
}
