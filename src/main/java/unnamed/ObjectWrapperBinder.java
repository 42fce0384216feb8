package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Passes an object across a binder call (IObjectWrapper): the local end holds it. */
public final class ObjectWrapperBinder extends BinderStub {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object wrapped;

    public ObjectWrapperBinder(Object wrapped) {
        super(DESCRIPTOR);
        this.wrapped = wrapped;
    }

    /** The object a binder carries when it is local; a remote one is kept as the binder itself. */
    public static WrappedObject asWrapped(IBinder binder) {
        // A null binder gives null.
        if (binder == null) return null;
        // A binder from this process returns the stub itself, so its object is unwrapped. A remote
        // binder returns null here and is wrapped as is.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return new WrappedObject(local instanceof ObjectWrapperBinder ? ((ObjectWrapperBinder) local).wrapped : binder);
    }
}
