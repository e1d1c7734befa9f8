/*
 * Receives an untyped layout info object through a single callback method.
 */
package callbacks;

public interface LayoutCallback {
    void onLayoutChanged(Object info);
}
