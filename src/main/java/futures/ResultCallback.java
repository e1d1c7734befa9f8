/*
 * Two callbacks: one receives a result object, the other a failure Throwable.
 */
package futures;

public interface ResultCallback {
    void onVoidResult(Object obj);

    void onSessionFailed(Throwable th);
}
