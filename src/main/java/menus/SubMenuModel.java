/*
 * A menu nested under a parent: getRootMenu climbs parents recursively until a plain MenuModel
 * returns itself.
 */
package menus;

public class SubMenuModel extends MenuModel {
    public MenuModel parent;
    public Object item;

    public SubMenuModel(MenuModel parent, Object item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        // A null parent makes this throw NullPointerException.
        return parent.getRootMenu();
    }
}
