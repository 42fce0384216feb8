package unnamed;

/** A file's canonical absolute path, as a key. */
public final class PathKey {
    public final String path;

    public PathKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another PathKey whose path string matches exactly; a null path throws.
        return other instanceof PathKey && path.equals(((PathKey) other).path);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so equal keys hash alike.
        return path.hashCode();
    }
}
