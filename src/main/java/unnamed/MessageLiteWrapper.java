/*
 * Wraps a GeneratedMessageLite through ProtoMessageBase. getMessage returns the wrapped instance,
 * and clone delegates to the base copy.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class MessageLiteWrapper extends ProtoMessageBase implements ByteStringSource {
   @Override
   public final GeneratedMessageLite getMessage() {
      return this.instance;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public MessageLiteWrapper(GeneratedMessageLite val) {
      super(val);
   }
}
