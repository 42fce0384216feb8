package unnamed;

/** A source of App Check tokens. */
public interface TokenSource {
}
