package unnamed;

/** A store product: its id and its price, with the details the purchase flow needs. */
public class ProductInfo extends ProductDetails {
    public final String productId;
    public final PriceInfo pricing;

    /**
     * Inherits an empty JSON object and null offer details from ProductDetails.
     */
    public ProductInfo(String productId, PriceInfo pricing) {
        this.productId = productId;
        this.pricing = pricing;
    }

    public PriceInfo getPricing() {
        return pricing;
    }
}
