package unnamed;

/** Reads the ranks results are ordered by. */
public final class RankUtil {
    private RankUtil() {
    }

    /** Rank 1 names a local result; rank 0 (unset) takes the given default. */
    public static boolean isLocalRank(int rank, boolean unsetDefault) {
        // Any rank other than 0 or 1 counts as not local.
        return rank == 0 ? unsetDefault : rank == 1;
    }
}
