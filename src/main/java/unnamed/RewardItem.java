package unnamed;

/** A reward earned from an ad: its type and amount. */
public final class RewardItem {
    public final String type;
    public final int amount;

    /**
     * type and amount are fixed at construction.
     */
    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
