/*
 * Protocol-buffer-lite message with a status, a count and two sub-messages, sharing one default
 * instance registered in the static block. f dispatches on methodToInvoke: 1 returns the byte 1, 3
 * a field-table object, 4 a new empty message, 5 a new builder and 6 the default instance. The
 * value 2 and any value outside 1 to 6 hit throw null, which raises NullPointerException.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageLite {
   private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
   private int status;
   private int count;
   private HeaderMessage header;
   private PayloadMessage payload;

   static {
      GeneratedMessageLite.k(ProtoMessage2.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object f(int methodToInvoke) {
      int caseIndex = methodToInvoke - 1;
      if (caseIndex != 0) {
         if (caseIndex != 2) {
            if (caseIndex != 3) {
               if (caseIndex != 4) {
                  if (caseIndex != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ProtoMessage2Builder(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoMessage2();
            }
         } else {
            // The table holds a count verifier among its entries and is paired with the shared
            // default instance.
            Object[] objects = new Object[]{"", "", EnumVerifiers.COUNT_VERIFIER, "", ""};
            ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
            return new t16(defaultInstance, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

}
