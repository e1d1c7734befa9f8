/*
 * Declares no methods; it only types the reply argument that goes with a message.
 */
package channels;

public interface Reply {
}
