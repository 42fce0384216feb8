package unnamed;

import java.util.function.Supplier;

/** A supplier of the value it was made with. */
public final class SupplierTask implements Supplier<Object> {
    public final int kind;

    public SupplierTask(int kind) {
        this.kind = kind;
    }

    /** Supplies the value it was made with. */
    @Override
    public Object get() {
        // Answers kind boxed as an Integer, the same value on every call.
        return kind;
    }
}
