/*
 * Abstract option base whose constructor passes null to BaseOption and which exposes a zero NONE
 * constant.
 */
package unnamed;

public abstract class AbstractCachedOption extends BaseOption implements OptionContract {
    public static final int NONE;

    static {
        NONE = 0;
    }

    protected AbstractCachedOption() {
        super(null);
    }
}
