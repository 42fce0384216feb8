package unnamed;

/** Builds window insets from a source with new system window insets; without platform insets it gives no insets. */
public class WindowInsetsBuilderBase {
    public final WindowInsetsCompat source;
    /**
     * NONE until setInsets is called; subclasses apply it in build.
     */
    public FieldValue insets = FieldValue.NONE;

    public WindowInsetsBuilderBase(WindowInsetsCompat source) {
        this.source = source;
    }

    public void setInsets(FieldValue insets) {
        this.insets = insets;
    }

    public WindowInsetsCompat build() {
        // Ignores both source and insets and returns new empty insets.
        return new WindowInsetsCompat();
    }
}
