/*
 * Demo run under Robolectric: two stored contexts, each with one event, go through a kind-0
 * adapter with a scheduler that prints them, and then a kind-20 adapter is printed.
 */
package app.bridge;

import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.EventStore;
import scheduling.ContextRescheduler;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null);
        SQLiteDatabase db = store.getDatabase();
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority, extras) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                new Object[] {1, "cct", 0, "first", 2, "logs", 2, null});
        db.execSQL("INSERT INTO events (context_id) VALUES (?), (?)", new Object[] {1, 2});
        // This scheduler ignores attempt and force; string concatenation prints null extras as
        // null.
        new MultiAdapter(0, new ContextRescheduler(store, (context, attempt, force) -> System.out.println(
                "rescheduled " + context.backendName + " " + context.priority + " " + context.extras))).loadTransportContexts();
        System.out.println(new MultiAdapter(20, "abc"));
    }
}
