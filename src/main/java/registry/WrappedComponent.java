/*
 * Holds a single untyped content object, set by the constructor.
 */
package registry;

public class WrappedComponent {
    public Object content;

    public WrappedComponent(Object content) {
        this.content = content;
    }
}
