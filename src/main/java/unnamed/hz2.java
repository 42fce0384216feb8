package unnamed;

// State of a reported item, by its number
public final class hz2 {
    /**
     * Kept as given.
     */
    public final int a;

    public hz2(int number) {
        this.a = number;
    }
}
