package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Turns a web view provider's invocation handler into a boundary interface. */
public final class BoundaryCasts {
    private BoundaryCasts() {
    }

    public static Object castTo(Class<?> type, InvocationHandler handler) {
        // A null handler gives null rather than a proxy.
        if (handler == null) {
            return null;
        }
        // The proxy implements only type, and every call on it goes to handler.
        return Proxy.newProxyInstance(BoundaryCasts.class.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
