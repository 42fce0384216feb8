package unnamed;

/** Times a report upload. */
public interface Timer {
}
