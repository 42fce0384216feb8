package unnamed;

/** Builds finished AdResults. */
public final class ResultUtil {
    private ResultUtil() {
    }

    /** A result that failed with the given error. */
    public static AdResult failed(Throwable error) {
        // The error is kept as given, null included; nothing is thrown here.
        return new Failed(error);
    }

    /** A failed result. */
    public static final class Failed implements AdResult {
        public final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }
    }
}
