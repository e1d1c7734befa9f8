/*
 * Plain row with a backend name, an int priority and extras text that may be null, matching the
 * transport_contexts columns.
 */
package transport;

public class TransportContext {
    public String backendName;
    public int priority;
    public String extras;

    public TransportContext(String backendName, int priority, String extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
