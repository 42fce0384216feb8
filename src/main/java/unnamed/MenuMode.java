package unnamed;

/** How a menu is being presented. */
public enum MenuMode {
    /**
     * Code that switches on ordinal sees 0, 1 and 2 in this order.
     */
    OPTIONS, ACTION_MODE, CONTEXT
}
