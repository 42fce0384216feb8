package unnamed;

/** Context of the listener an ad session calls back. */
public interface ListenerContext {
}
