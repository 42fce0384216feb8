package unnamed;

/** A constant of a compiled method; constants order by class, then by value within a class. */
public abstract class ConstantEntry {
    /** Compares with another constant of the same class. */
    public abstract int compareSameType(ConstantEntry other);

    public final int compareWith(ConstantEntry other) {
        // Constants of different classes order by class name, so all constants of one class sort
        // together.
        if (getClass() != other.getClass()) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        return compareSameType(other);
    }
}
