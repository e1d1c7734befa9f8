/*
 * Declares no methods, so it only marks a type; an empty anonymous class satisfies it.
 */
package channels;

public interface MessageTarget {
}
