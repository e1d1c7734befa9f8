/*
 * Pairs an int kind with a ValueType value, which stays null until set after construction.
 */
package app.bridge;

import types.ValueType;

public class ConsumerHolder {
    public int kind;
    public ValueType value;

    public ConsumerHolder(int kind) {
        this.kind = kind;
    }
}
