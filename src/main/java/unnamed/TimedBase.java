package unnamed;

/** Base of values stamped with a time. */
public abstract class TimedBase {
}
