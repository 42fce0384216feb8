/*
 * Provider that, on each get, fetches the set from its source and wraps it in one of 26 emitter
 * types chosen by kind. Kinds 0 to 24 map to SetEmitter0 through SetEmitter24. Any other kind,
 * negative or above 24, maps to DefaultSetEmitter, so an unexpected kind still yields a value
 * instead of failing. Kinds 2 and 10 also set the new emitter's active flag to false before
 * returning it. source.get() runs exactly once per call, and a fresh emitter is built each time,
 * so none is shared between calls.
 */
package unnamed;

import java.util.Set;

public final class SetProviderFactory implements ValueProvider, ObjectProvider {
   public final int kind;
   public final SetSource source;

   /**
    * The arguments come in the order source then kind, the reverse of the field order.
    */
   public SetProviderFactory(SetSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      SetSource source = this.source;
      switch (kind) {
         case 0:
            Set set = source.get();
            return new SetEmitter0(set);
         case 1:
            set = source.get();
            return new SetEmitter1(set);
         case 2: {
            set = source.get();
            SetEmitter2 provider = new SetEmitter2(set);
            // The flag is cleared after construction, whatever the constructor left in it.
            provider.active = false;
            return provider;
         }
         case 3:
            set = source.get();
            return new SetEmitter3(set);
         case 4:
            set = source.get();
            return new SetEmitter4(set);
         case 5:
            set = source.get();
            return new SetEmitter5(set);
         case 6:
            set = source.get();
            return new SetEmitter6(set);
         case 7:
            set = source.get();
            return new SetEmitter7(set);
         case 8:
            set = source.get();
            return new SetEmitter8(set);
         case 9:
            set = source.get();
            return new SetEmitter9(set);
         case 10: {
            set = source.get();
            SetEmitter10 provider = new SetEmitter10(set);
            // Same treatment as kind 2: active is forced to false before the emitter is returned.
            provider.active = false;
            return provider;
         }
         case 11:
            set = source.get();
            return new SetEmitter11(set);
         case 12:
            set = source.get();
            return new SetEmitter12(set);
         case 13:
            set = source.get();
            return new SetEmitter13(set);
         case 14:
            set = source.get();
            return new SetEmitter14(set);
         case 15:
            set = source.get();
            return new SetEmitter15(set);
         case 16:
            set = source.get();
            return new SetEmitter16(set);
         case 17:
            set = source.get();
            return new SetEmitter17(set);
         case 18:
            set = source.get();
            return new SetEmitter18(set);
         case 19:
            set = source.get();
            return new SetEmitter19(set);
         case 20:
            set = source.get();
            return new SetEmitter20(set);
         case 21:
            set = source.get();
            return new SetEmitter21(set);
         case 22:
            set = source.get();
            return new SetEmitter22(set);
         case 23:
            set = source.get();
            return new SetEmitter23(set);
         case 24:
            set = source.get();
            return new SetEmitter24(set);
         default:
            set = source.get();
            return new DefaultSetEmitter(set);
      }
   }
}
