package unnamed;

/** One product of a purchase flow: its details and the chosen offer token. */
public final class ProductDetailsParams {
    public final ProductDetails details;
    public final String offerToken;

    public ProductDetailsParams(ViewAction action) {
        // Details are required; offerToken is copied as it is and may be null.
        if (action.productDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        this.details = action.productDetails;
        this.offerToken = action.offerToken;
    }
}
