package unnamed;

/** Insets builder for API 34 and later. */
public class WindowInsetsBuilder34 extends WindowInsetsBuilder30 {
    /**
     * Builds exactly as the API 30 builder does.
     */
    public WindowInsetsBuilder34(WindowInsetsCompat source) {
        super(source);
    }
}
