/*
 * Protobuf-lite message with a version, a key value byte string and optional params in fields 1, 2
 * and 3. A default instance created and registered in the static block backs builders and parsing.
 * The dispatch method i answers the runtime's requests for message info, new instances, builders,
 * the default instance and a lazily created parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyProto extends GeneratedMessageLite {
   public static final int KEY_VALUE_FIELD_NUMBER = 2;
   public static final int PARAMS_FIELD_NUMBER = 3;
   private static final KeyProto DEFAULT_INSTANCE;
   private static volatile MessageParser2 PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private KeyParams params_;
   private int version_;
   private ByteString keyValue_;

   static {
      KeyProto instance = new KeyProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(KeyProto.class, instance);
   }

   public KeyProto() {
      // keyValue_ starts as the empty byte string rather than null.
      this.keyValue_ = ByteString.EMPTY;
   }

   public static KeyProtoBuilder newBuilder() {
      return (KeyProtoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static KeyProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (KeyProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static void clearVersion(KeyProto instance) {
      instance.version_ = 0;
   }

   public static void setKeyValue(KeyProto instance, ByteStringImpl value) {
      // getClass() throws NullPointerException for a null instance before the assignment.
      instance.getClass();
      instance.keyValue_ = value;
   }

   public static void setParams(KeyProto instance, KeyParams value) {
      instance.getClass();
      // Both instance and value are null-checked this way, so params cannot be set to null through
      // this method.
      value.getClass();
      instance.params_ = value;
   }

   public final KeyParams getParams() {
      KeyParams result = this.params_;
      // An unset params field reads as the default KeyParams instance instead of null.
      return result == null ? KeyParams.getDefaultInstance() : result;
   }

   public final int getVersion() {
      return this.version_;
   }

   @Override
   public final Object i(int method) {
      // Cases follow the protobuf-lite dispatch order: the memoized initialized flag (1, as no
      // field is required), setting that flag (ignored), message info, a new instance, a builder,
      // the default instance and the parser.
      switch(StringFormatter.methodToInvoke(method)) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         // Field names are listed in field-number order for the runtime's schema.
         Object[] objects = new Object[]{"version_", "keyValue_", "params_"};
         KeyProto instance = DEFAULT_INSTANCE;
         return new RawMessageInfo3(instance, "", objects);
      case 3:
         return new KeyProto();
      case 4:
         return new KeyProtoBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the volatile PARSER creates a single parser even when callers
         // race.
         MessageParser2 parser = PARSER;
         if (parser == null) {
            synchronized(KeyProto.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new ProtoParser();
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         Assertions.unreachable();
         return null;
      }
   }

   public final ByteString getKeyValue() {
      return this.keyValue_;
   }
}
