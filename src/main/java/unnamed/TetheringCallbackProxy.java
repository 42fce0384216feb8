package unnamed;

import java.io.File;
import java.lang.reflect.Proxy;

/**
 * Builds an instance of the system's hidden tethering callback type that hands every call to
 * callbackImpl. An interface type gets a dynamic proxy; the callback is an abstract class on the
 * versions that have it, and subclassing one at run time needs a bytecode generator this build
 * does not bundle, so create() then returns null (tethering starts without a callback).
 */
public final class TetheringCallbackProxy {
    public final Class<?> callbackClass;
    /** Where generated classes would be kept. */
    public File cacheDir;
    public TetheringCallbackImpl callbackImpl;

    public TetheringCallbackProxy(Class<?> callbackClass) {
        this.callbackClass = callbackClass;
    }

    public Object create() {
        // Null for a missing type, an abstract class (a dynamic proxy needs an interface) or no
        // handler; tethering then starts without a callback.
        if (callbackClass == null || !callbackClass.isInterface() || callbackImpl == null) return null;
        // Uses the callback type's own class loader, so the proxy class can see that hidden
        // interface.
        return Proxy.newProxyInstance(callbackClass.getClassLoader(), new Class<?>[]{callbackClass}, callbackImpl);
    }
}
