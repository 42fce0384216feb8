package unnamed;

/**
 * Reads primitive values (kotlinx serialization's Decoder). It also takes one pending value: state is 0
 * until applyValue gives it.
 */
public abstract class Decoder {
    public int state;
    public Object value;

    public abstract int decodeInt();

    /**
     * Sets value before state, so state 1 always comes with a value set. Calling this again
     * overwrites the earlier value.
     */
    public void applyValue(Object value) {
        this.value = value;
        this.state = 1;
    }
}
