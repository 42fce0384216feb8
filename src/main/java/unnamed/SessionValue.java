package unnamed;

/** A value shared by the parts of an ad session. */
public interface SessionValue {
}
