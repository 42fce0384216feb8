package unnamed;

/** Options an ad session is started with. */
public interface SessionOptions {
}
