package unnamed;

/** Output-prefix choice of a key template. */
public enum KeyFormatEnum {
    DEFAULT, TINK, STANDARD
}
