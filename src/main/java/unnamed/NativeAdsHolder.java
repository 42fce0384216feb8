package unnamed;

/** The native ad asset keys whose views count as clickable. */
public final class NativeAdsHolder {
    /**
     * A newly clickable asset needs its key added to this list.
     */
    public static final AssetsHolder assetKeys = new AssetsHolder(
            "headline", "body", "call_to_action", "icon", "image", "advertiser", "store", "price", "star_rating", "media_view");

    private NativeAdsHolder() {
    }
}
