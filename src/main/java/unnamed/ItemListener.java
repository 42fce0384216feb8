package unnamed;

/** A provider of menu items registered with a menu host. */
public interface ItemListener {
}
