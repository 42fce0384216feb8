package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
   public static final int ZERO;

   static {
      ZERO = 0;
      // Resolving the class literal fails early if libcore.io.Memory is missing.
      Class<Memory> memoryClass = Memory.class;
   }
}
