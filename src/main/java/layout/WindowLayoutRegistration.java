/*
 * Undoes a listener registration: dispose reflectively calls the stored remove method on obj,
 * passing consumer. An exception thrown by that method reaches the caller wrapped in
 * InvocationTargetException, and calling dispose twice runs the removal twice.
 */
package layout;

import java.lang.reflect.Method;

public class WindowLayoutRegistration {
    public Method removeMethod;
    public Object obj;
    public Object consumer;

    public WindowLayoutRegistration(Method removeMethod, Object obj, Object consumer) {
        this.removeMethod = removeMethod;
        this.obj = obj;
        this.consumer = consumer;
    }

    // Removal passes the very consumer that was added.
    public void dispose() throws ReflectiveOperationException {
        removeMethod.invoke(obj, consumer);
    }
}
