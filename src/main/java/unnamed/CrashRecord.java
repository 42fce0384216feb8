package unnamed;

/** What a tracker made of a crash: whether it was already handled (cool-down) and its trace. */
public final class CrashRecord {
    /**
     * True when the crash was already handled during its cool-down.
     */
    public final boolean handled;
    public final String trace;

    public CrashRecord(boolean handled, String trace) {
        this.handled = handled;
        this.trace = trace;
    }
}
