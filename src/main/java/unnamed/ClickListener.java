package unnamed;

/** Listener of ad clicks. */
public interface ClickListener {
}
