/*
 * Exposes MessageFactories.GENERATED as one shared InfoFactory constant.
 */
package unnamed;

/** Shared info factories. */
public final class InfoFactories {
    public static final InfoFactory GENERATED = MessageFactories.GENERATED;

    private InfoFactories() {
    }
}
