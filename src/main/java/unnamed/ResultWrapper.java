package unnamed;

import java.util.List;

/** A result made of a list of items (for example the futures still to run). */
public final class ResultWrapper {
    /**
     * A raw List held by reference, so changes the caller makes later show here too.
     */
    public final List items;

    public ResultWrapper(List items) {
        this.items = items;
    }
}
