/*
 * Provider whose get() returns the instance held by the supplier it built at construction, cast to
 * SharedInstance; INSTANCE is one shared provider.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public final InstanceSupplier provider = new InstanceSupplier(new SharedInstance());

    public SingletonProvider() {

    }

    @Override
    public final Object get() {
        return (SharedInstance) provider.instance;
    }
}
