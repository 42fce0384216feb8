package unnamed;

/** A product price: amount in micros, the formatted price and a subtitle line. */
public final class PriceInfo {
    /**
     * Micros are millionths of the currency unit, so 1990000 means 1.99.
     */
    public final long priceMicros;
    public final String formattedPrice;
    public final String subtitle;

    public PriceInfo(long priceMicros, String formattedPrice, String subtitle) {
        this.priceMicros = priceMicros;
        this.formattedPrice = formattedPrice;
        this.subtitle = subtitle;
    }
}
