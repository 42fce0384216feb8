package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** The settings of one ad slot: its unit id, request, format details and request sequence number. */
public final class AdSettings implements UploadSettings {
    /** The format details; mode picks the variant the slot is built as. */
    public static final class Details {
        public int mode;
    }

    public String adUnitId;
    public boolean disabled;
    public PrefixType request;
    public final Details details = new Details();
    /**
     * Atomic so it can be advanced from several threads without locking.
     */
    public final AtomicLong sequence = new AtomicLong();
}
