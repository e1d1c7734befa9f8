/*
 * Declares a single stop method, so callers can pass a lambda.
 */
package core;

public interface StoppableTask {
    void stop();
}
