/*
 * Backs a dynamic proxy for a consumer interface: each accept call passes its first argument
 * through callback and hands the result to layoutCallback. Any other method, including toString,
 * throws UnsupportedOperationException with the method's name as its message.
 */
package layout;

import callbacks.LayoutCallback;
import functions.UnaryCallback;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class WindowLayoutHandler implements InvocationHandler {
    public UnaryCallback callback;
    public LayoutCallback layoutCallback;

    public WindowLayoutHandler(UnaryCallback callback, LayoutCallback layoutCallback) {
        this.callback = callback;
        this.layoutCallback = layoutCallback;
    }

    // equals and hashCode go by the proxy's identity, so the extension can remove it.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                layoutCallback.onLayoutChanged(callback.invoke(args[0]));
                return null;
            case "equals":
                // A proxy is equal only to itself, so removing it from a listener list finds just
                // this listener.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
