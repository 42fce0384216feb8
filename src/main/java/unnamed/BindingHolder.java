package unnamed;

/** Provides from the binding that holds the response parser. */
public abstract class BindingHolder implements ObjectProvider {
    /** The binding a report sync reads its responses with. */
    public static final class Binding {
        /**
         * Null until set elsewhere; untyped, so readers cast it.
         */
        public Object parser;
    }

    public Binding binding;
}
