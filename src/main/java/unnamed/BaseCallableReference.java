package unnamed;

/** A reference to a function or property (Kotlin's ::name): receiver, owner, name and JVM signature. */
public abstract class BaseCallableReference implements ReflectedCallable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean ownerIsTopLevel;
    public ReflectedCallable reflected;

    protected BaseCallableReference(Object receiver, Class owner, String name, String signature, boolean ownerIsTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.ownerIsTopLevel = ownerIsTopLevel;
    }

    public Object getOwner() {
        // Returns the owner Class as given, whatever ownerIsTopLevel says.
        return owner;
    }

    /** Without Kotlin reflection on the class path a reference stands for itself. */
    public ReflectedCallable computeReflected() {
        // Returns this, so name and signature are read from the reference itself.
        return this;
    }
}
