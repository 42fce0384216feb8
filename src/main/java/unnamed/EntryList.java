package unnamed;

import java.util.ArrayList;

/**
 * A simple data structure holding entries.
 */
public final class EntryList {

    public final ArrayList entries;

    public EntryList() {
        this.entries = new ArrayList<>();
    }

}
