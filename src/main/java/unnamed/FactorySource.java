package unnamed;

/** Provides the info source a ping is made from. */
public interface FactorySource extends Provider {
    /**
     * Supplies the info source each ping is built from.
     */
    InfoSource supply();
}
