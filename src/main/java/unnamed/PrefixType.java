package unnamed;

import android.os.Bundle;

/**
 * Tink's OutputPrefixType, in its proto order. The ads code passes its request parcel under the same name
 * and reads the extras, identifier and type tag fields, which stay unset here.
 */
public enum PrefixType implements ProtoEnum {
    /**
     * UNRECOGNIZED (-1) marks values outside the known proto numbers.
     */
    UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4), UNRECOGNIZED(-1);

    public final int number;
    /**
     * Enum constants are singletons, so these fields are shared across the whole process.
     */
    public Bundle extras;
    public AdIdentifier adIdentifier;
    public String adTypeTag;

    PrefixType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
