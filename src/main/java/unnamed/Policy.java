package unnamed;

/** The policy a state holder runs under. */
public interface Policy {
}
