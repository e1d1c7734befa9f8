/*
 * Holds the PointerView whose pointer icon is to change, next to a static icon-id map that all
 * instances share.
 */
package cursor;

import collection.CompactMap;
import pointer.PointerView;

public class CursorHolder {
    // Icon ids by cursor name, built on first use.
    public static CompactMap cursorIds;
    public PointerView value;

    public CursorHolder(PointerView value) {
        this.value = value;
    }
}
