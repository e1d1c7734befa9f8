/*
 * Stateless ValueType reached through its single shared INSTANCE.
 */
package types;

public class DefaultValueType implements ValueType {
    public static final DefaultValueType INSTANCE = new DefaultValueType();
}
