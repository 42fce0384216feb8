package unnamed;

/** Output prefix a key template gives its keys. */
public enum KeyOutputPrefix {
    RAW, STANDARD
}
