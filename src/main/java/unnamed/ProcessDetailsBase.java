package unnamed;

/** Base of the descriptions of an app process. */
public abstract class ProcessDetailsBase {
}
