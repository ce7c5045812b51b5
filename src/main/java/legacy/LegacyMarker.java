/*
 * Empty deprecated marker interface with no methods to implement.
 */
package legacy;

@Deprecated
public interface LegacyMarker {
}
