package unnamed;

/** Base of the app-check token store: the preferences the stored token is kept in. */
public class TokenStore {
    /**
     * One shared tag for all logging of the app-check token store.
     */
    public static final Tag LOGGER = new Tag("FirebaseAppCheck");

    public LazyValue prefs;

    /** A log tag. */
    public static final class Tag {
        public final String tag;

        public Tag(String tag) {
            this.tag = tag;
        }
    }
}
