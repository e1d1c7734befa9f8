package menus;

public interface MenuCallback {
    void onMenuStateChanged(MenuModel menu, boolean z);

    boolean onSubMenuSelected(MenuModel menu);
}
