/*
 * IncompleteState that carries no StateList, only an active flag, which toString prints as Active
 * or New.
 */
package unnamed;

/**
 * Reusable empty state object.
 */
public final class EmptyState implements IncompleteState {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final StateList getState() {
        // Always null, so callers must handle a missing state list.
        return null;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final String toString() {
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}
