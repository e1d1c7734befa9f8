/*
 * Declares no methods; MessageChannel holds one as its messenger.
 */
package messaging;

public interface Messenger {
}
