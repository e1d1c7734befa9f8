/*
 * Pairs a MenuModel with a MenuCallback; the constructor checks neither for null.
 */
package menuview;

import menus.MenuCallback;
import menus.MenuModel;

public class MenuController {
    public MenuModel menu;
    public MenuCallback callback;

    public MenuController(MenuModel menu, MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
