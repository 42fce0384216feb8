package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a SafeIterableMap's entries while the map may change: removed entries are stepped past. */
public final class EntryIterator implements Iterator, RemovalListener {
    /** 0 walks from head to tail, 1 from tail to head. */
    public final int kind;
    private LinkedEntry expectedEnd;
    private LinkedEntry next;

    public EntryIterator(LinkedEntry head, LinkedEntry tail, int kind) {
        this.kind = kind;
        // Kind 0 starts at head and ends at tail; any other kind starts at tail and ends at head.
        this.next = kind == 0 ? head : tail;
        this.expectedEnd = kind == 0 ? tail : head;
    }

    private LinkedEntry forward(LinkedEntry entry) {
        return kind == 0 ? entry.next : entry.previous;
    }

    private LinkedEntry backward(LinkedEntry entry) {
        return kind == 0 ? entry.previous : entry.next;
    }

    private LinkedEntry nextNode() {
        // Null past the end, or once the walk's end has been removed.
        return next == expectedEnd || expectedEnd == null ? null : forward(next);
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        LinkedEntry result = next;
        if (result == null) {
            throw new NoSuchElementException();
        }
        next = nextNode();
        return result;
    }

    /** Steps past an entry being removed, so the walk goes on with the ones that stay. */
    @Override
    public void onEntryRemoved(LinkedEntry entry) {
        // Removing the only entry left to visit ends the walk at once.
        if (expectedEnd == entry && entry == next) {
            next = null;
            expectedEnd = null;
        }
        // When the end is removed, the end moves one step back, toward where the walk came from.
        if (expectedEnd == entry) {
            expectedEnd = backward(expectedEnd);
        }
        // Runs after the end is updated, so the step past a removed next entry is measured against
        // the new end.
        if (next == entry) {
            next = nextNode();
        }
    }
}
