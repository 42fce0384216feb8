package unnamed;

/** Binder interface of a reward item: its type and amount. */
public interface RewardItemService {
    String getRewardType();

    /**
     * The amount is counted in the unit that getRewardType names.
     */
    int getAmount();
}
