package unnamed;

/** The parameters of acknowledging a purchase: its token. */
public final class Variant {
    /**
     * Public and mutable; nothing checks that it is set.
     */
    public String purchaseToken;
}
