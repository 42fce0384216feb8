package unnamed;

import java.util.List;

/** The empty purchase list billing answers carry when there is nothing to report. */
public final class ResponseCodes {
    /**
     * This is the same list object as LogTags.EMPTY, not a copy.
     */
    public static final List<Object> EMPTY = LogTags.EMPTY;

    private ResponseCodes() {
    }
}
