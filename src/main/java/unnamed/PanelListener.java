package unnamed;

/** Told of a panel's state changes. */
public interface PanelListener {
}
