package unnamed;

import com.google.crypto.tink.shaded.protobuf.e;

/**
 * Two roles under one name. As a message base (no-argument constructor) its messages answer the runtime
 * through dynamicMethod, invokeMethod or dispatch. As the builder of a Tink message (constructed with the
 * default message) it holds that default and a mutable message being built; copies are independent.
 */
public abstract class ProtoMessageBase extends GeneratedMessageLite {
    // The default message, under the names the builders use.
    public final e defaultInstance;
    /**
     * All three names point at the same default message.
     */
    public final e message;
    public final e serialized;
    public com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite instance;

    /**
     * Message-base role: there is no default, and instance stays null until a builder sets it.
     */
    protected ProtoMessageBase() {
        this.defaultInstance = null;
        this.message = null;
        this.serialized = null;
    }

    /**
     * Builder role: the default is kept, and the message being built starts as a fresh mutable
     * instance of it.
     */
    protected ProtoMessageBase(e defaultMessage) {
        this.defaultInstance = defaultMessage;
        this.message = defaultMessage;
        this.serialized = defaultMessage;
        this.instance = (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) defaultMessage.newMutableInstance();
    }

    /**
     * Every runtime request is routed through invokeMethod to dispatch, which answers null unless
     * a subclass overrides it.
     */
    @Override
    public Object i(int method) {
        return invokeMethod(method);
    }

    public Object invokeMethod(int method) {
        return dispatch(method);
    }

    public Object dispatch(int method) {
        return null;
    }

    public e getBytes() {
        return defaultInstance;
    }

    public com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getMessage() {
        return instance;
    }

    /** A builder of the same type holding its own copy of the message built so far. */
    public final ProtoMessageBase copy() {
        // The shallow copy would still share instance with this builder.
        ProtoMessageBase builder = (ProtoMessageBase) super.copyMessage();
        // Giving the copy its own message keeps later edits on one builder from showing in the
        // other.
        builder.instance = (com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) instance.copyMessage();
        return builder;
    }

    @Override
    public GeneratedMessageLite copyMessage() {
        // A null instance means the message-base role, so the plain message copy is used.
        return instance == null ? super.copyMessage() : copy();
    }

    public final ProtoMessageBase duplicate() {
        return copy();
    }

    public final ProtoMessageBase cloneBuilder() {
        return copy();
    }
}
