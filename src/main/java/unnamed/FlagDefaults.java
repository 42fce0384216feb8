package unnamed;

public abstract class FlagDefaults {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reading this field makes sure SharedFlags is initialized.
        int sharedValue = SharedFlags.value;
    }
}
