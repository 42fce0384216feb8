package unnamed;

/** Base of function objects: the number of arguments they take. */
public abstract class FunctionBase {
    public final int arity;

    /**
     * The arity is fixed; for example, 2 for a function that takes two arguments.
     */
    protected FunctionBase(int arity) {
        this.arity = arity;
    }
}
