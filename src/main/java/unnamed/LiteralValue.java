package unnamed;

/** A constant written out literally in human-readable forms. */
public interface LiteralValue extends RegisterType {
}
