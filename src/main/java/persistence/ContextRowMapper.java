/*
 * Maps each remaining cursor row, in order, to a TransportContext in a new list, so an empty
 * cursor gives an empty list. Column 0 is never read, so the query must put some other column
 * there. The cursor is left open.
 */
package persistence;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import transport.TransportContext;

public class ContextRowMapper implements Function<Cursor, List<TransportContext>> {
    public static final ContextRowMapper INSTANCE = new ContextRowMapper();

    // Columns 1 to 3 are backend_name, priority and extras.
    @Override
    public List<TransportContext> apply(Cursor cursor) {
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            contexts.add(new TransportContext(cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
        }
        return contexts;
    }
}
