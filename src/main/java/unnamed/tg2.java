package unnamed;

// Number value
public final class tg2 implements im2 {
    public final double a;

    public tg2(double value) {
        this.a = value;
    }

    @Override
    public String toString() {
        // Whole finite numbers print without a fraction: 3.0 gives "3", 2.5 gives "2.5", and
        // infinity gives "Infinity".
        return a == Math.rint(a) && !Double.isInfinite(a) ? String.valueOf((long) a) : String.valueOf(a);
    }
}
