package unnamed;

/** Where a consent setting came from, with its one-letter code. */
public enum ConsentStatus {
    UNSET('-'),
    TCF('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3');

    /**
     * Each status has its own code: '-' for UNSET, the digits 0 to 3 for the rest.
     */
    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
