package unnamed;

/** The result of an asynchronous ads or crypto operation. */
public interface AdResult {
}
