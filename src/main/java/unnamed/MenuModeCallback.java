package unnamed;

/** Told before a menu's items are shown. */
public interface MenuModeCallback {
    void onPrepareMenuItems(MenuData menu);
}
