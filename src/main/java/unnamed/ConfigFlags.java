/*
 * Immutable holder for three boolean flags, copied from either the options object or its parcel
 * form, so both sources produce the same kind of value.
 */
package unnamed;

public final class ConfigFlags {

    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean enabledC;


    public ConfigFlags(FlagOptions options) {
        this.enabledA = options.enabledA;
        this.enabledB = options.enabledB;
        this.enabledC = options.enabledC;
    }

    public ConfigFlags(FlagOptionsParcel parcel) {
        this.enabledA = parcel.enabledA;
        this.enabledB = parcel.enabledB;
        this.enabledC = parcel.enabledC;
    }
}
