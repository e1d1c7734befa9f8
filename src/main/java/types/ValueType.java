/*
 * Marker interface with no methods, implemented by DefaultValueType.
 */
package types;

public interface ValueType {
}
