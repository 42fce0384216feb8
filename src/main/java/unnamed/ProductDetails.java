package unnamed;

import org.json.JSONObject;

/** A store product as the purchase flow needs it: its JSON and its subscription offer, if any. */
public class ProductDetails {
    /** One subscription offer of the product. */
    public static final class OfferDetails {
        public final String offerToken;

        public OfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }

    /**
     * Starts as an empty JSON object, so it is not null by default.
     */
    public JSONObject json = new JSONObject();
    public OfferDetails offerDetails;

    /**
     * Null when the product has no subscription offer.
     */
    public OfferDetails getOfferDetails() {
        return offerDetails;
    }
}
