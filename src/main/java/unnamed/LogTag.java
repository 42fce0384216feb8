package unnamed;

/** A named tag that log entries are filed under. */
public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
