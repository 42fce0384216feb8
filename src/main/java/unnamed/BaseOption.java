package unnamed;

/** An option holding its value (null when none). */
public abstract class BaseOption {
    public final Object value;

    protected BaseOption(Object value) {
        // Fixed at construction; subclasses cannot replace it.
        this.value = value;
    }
}
