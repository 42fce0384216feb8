package unnamed;

// Type of a reported item, by its number
public final class qy2 {
    /**
     * The number as given; no range is checked.
     */
    public final int a;

    public qy2(int number) {
        this.a = number;
    }
}
