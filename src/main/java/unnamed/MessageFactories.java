/*
 * Supplies protobuf message info by reflection. A kind 0 factory finds the class's declared
 * buildMessageInfo and calls it on the instance that the static getDefaultInstance returns; any
 * other kind supports no type, and messageInfoFor throws for it. GENERATED and generated name the
 * same object.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Message info factories. Kind 0 (GENERATED) serves generated message classes, asking the
 * class's default instance for its info; kind 1 serves none.
 */
public final class MessageFactories implements MessageInfoFactory {
    public static final MessageFactories GENERATED = new MessageFactories(0);
    public static final MessageFactories generated = GENERATED;

    public final int kind;

    public MessageFactories(int kind) {
        this.kind = kind;
    }

    private static Method infoMethod(Class<?> type) {
        try {
            Method method = type.getDeclaredMethod("buildMessageInfo");
            // setAccessible allows a non-public buildMessageInfo to be called; an absent method
            // yields null, not an exception.
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    @Override
    public boolean isSupported(Class<?> type) {
        return kind == 0 && infoMethod(type) != null;
    }

    @Override
    public Object messageInfoFor(Class<?> type) {
        Method method = kind == 0 ? infoMethod(type) : null;
        if (method == null) {
            throw new IllegalArgumentException("Unsupported message type: " + type.getName());
        }
        try {
            Method getDefault = type.getDeclaredMethod("getDefaultInstance");
            // getDefaultInstance is called statically with a null receiver, and its result becomes
            // the receiver for buildMessageInfo.
            return method.invoke(getDefault.invoke(null));
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including an exception thrown inside either method, is
            // rethrown as IllegalStateException with the cause kept.
            throw new IllegalStateException("Unable to get message info for " + type.getName(), e);
        }
    }
}
