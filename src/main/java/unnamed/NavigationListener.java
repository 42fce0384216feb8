package unnamed;

/** Listener of navigations out of an ad. */
public interface NavigationListener {
}
