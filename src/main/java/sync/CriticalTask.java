/*
 * Declares loadTransportContexts, which returns an untyped Object.
 */
package sync;

public interface CriticalTask {
    Object loadTransportContexts();
}
