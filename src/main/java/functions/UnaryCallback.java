/*
 * Maps one Object to another through a single invoke method.
 */
package functions;

public interface UnaryCallback {
    Object invoke(Object arg);
}
