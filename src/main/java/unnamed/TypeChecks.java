package unnamed;

/** Checks made before a value is used as a function of some arity. */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static void checkArity(int arity, Object function) {
        // A null function always passes; anything else must be a Function, and the arity must be
        // 2.
        if (function != null && !(arity == 2 && function instanceof Function)) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
