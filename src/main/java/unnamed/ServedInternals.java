package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches, by name, fields and methods that the served AndroidX classes keep private or
 * package-private. An owner given as a Class means a static member of that class.
 */
public final class ServedInternals {
    private ServedInternals() {
    }

    /** True when the owner's class or one of its superclasses declares the field. */
    public static boolean has(Object owner, String name) {
        return findField(owner, name) != null;
    }

    /**
     * Throws IllegalStateException when no class up the chain declares the field.
     */
    public static Object get(Object owner, String name) {
        try {
            return field(owner, name).get(instance(owner));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(instance(owner), value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the method with that name and as many parameters as args; its own exceptions pass through. */
    public static Object invoke(Object owner, String name, Object... args) {
        // Searches from the owner's class up through its superclasses. The first method whose name
        // and parameter count match is called, even when another overload would fit better.
        for (Class<?> c = type(owner); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Only the name and the count are checked, so wrong argument types come back from
                // Method.invoke as IllegalArgumentException.
                if (!method.getName().equals(name) || method.getParameterCount() != args.length) continue;
                method.setAccessible(true);
                try {
                    return method.invoke(instance(owner), args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalStateException("No method " + name + " in " + type(owner).getName());
    }

    private static Field field(Object owner, String name) {
        Field field = findField(owner, name);
        if (field == null) {
            throw new IllegalStateException("No field " + name + " in " + type(owner).getName());
        }
        // Needed to reach private and package-private fields.
        field.setAccessible(true);
        return field;
    }

    private static Field findField(Object owner, String name) {
        for (Class<?> c = type(owner); c != null; c = c.getSuperclass()) {
            try {
                // The nearest declaration wins, so a superclass field hidden by a subclass field
                // of the same name is never reached.
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Class<?> type(Object owner) {
        return owner instanceof Class ? (Class<?>) owner : owner.getClass();
    }

    private static Object instance(Object owner) {
        // Static members are read and invoked with a null receiver.
        return owner instanceof Class ? null : owner;
    }
}
