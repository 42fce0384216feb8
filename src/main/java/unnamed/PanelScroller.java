package unnamed;

/** Scrolls a panel's content. */
public interface PanelScroller {
}
