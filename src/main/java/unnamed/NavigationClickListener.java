package unnamed;

/** What the navigation bar's centre button click is handed to (see ClickDispatcher kind 23). */
public interface NavigationClickListener {
}
