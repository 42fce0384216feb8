/*
 * Routes the message's method calls through dispatch, which subclasses can override, and funnels
 * all four parse entry points into one read helper.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * Message base of the ads protobuf copy (its builders are FutureDelegates). Its parse methods declare no
 * checked exception, so malformed data is reported as an IllegalArgumentException.
 */
public abstract class DelegateSource extends GeneratedMessageLite {
    @Override
    public Object i(int method) {
        // Passes no argument, so dispatch sees null.
        return dynamicMethod(method, null);
    }

    public Object dynamicMethod(int method, DelegateSource argument) {
        return dispatch(method, argument);
    }

    public Object dispatch(int method, DelegateSource argument) {
        // Without an override, every method code answers null.
        return null;
    }

    public final MessageParser parserForType() {
        return (MessageParser) f(GET_PARSER);
    }

    public final Object newBuilderForType() {
        return createBuilder();
    }

    public static DelegateSource parse(DelegateSource defaultInstance, MessageBytes data, ExtensionLookup extensions) {
        // Copies the bytes into a CodedInput first. Every entry point ignores its extensions
        // argument, and read parses with null.
        return parseWith(defaultInstance, new CodedInput(data.toByteArray()), null);
    }

    public static DelegateSource parseMessage(DelegateSource defaultInstance, ByteInput input, ExtensionLookup extensions) {
        return read(defaultInstance, input);
    }

    public static DelegateSource parsePartial(DelegateSource defaultInstance, ByteInput input, ExtensionLookup extensions) {
        // This takes the same path as parseMessage, since both go through read.
        return read(defaultInstance, input);
    }

    public static DelegateSource parseWith(DelegateSource defaultInstance, CodedInput input, Extensions extensions) {
        return read(defaultInstance, input);
    }

    private static DelegateSource read(DelegateSource defaultInstance, CodedInputStream input) {
        try {
            // The cast assumes the parsed result has the default instance's type.
            return (DelegateSource) parseFrom(defaultInstance, input, null);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
