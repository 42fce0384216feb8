package unnamed;

/** Hosts a JavaScript bridge on a web view; it declares no members. */
public interface JsBridgeHost {
}
