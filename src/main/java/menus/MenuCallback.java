/*
 * Receives menu state changes and sub-menu selections; a selection returns a boolean.
 */
package menus;

public interface MenuCallback {
    void onMenuStateChanged(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel menu);
}
