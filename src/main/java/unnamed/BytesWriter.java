package unnamed;

import com.google.android.gms.internal.play_billing.zzfa;

/** Sink for raw bytes of the Play Billing protobuf copy. */
public abstract class BytesWriter {
    /**
     * Argument order is offset, length, then the array.
     */
    public abstract void write(int offset, int length, byte[] bytes) throws zzfa;
}
