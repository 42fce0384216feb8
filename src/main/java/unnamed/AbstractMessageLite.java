/*
 * Base for messages that serialize themselves. toByteArray gets a size from getSerializedSize,
 * allocates exactly that many bytes, and has writeTo fill the buffer through a CodedOutputStream.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfa;

import java.io.IOException;

public abstract class AbstractMessageLite {
   protected transient int memoizedSize;

   public abstract void writeTo(CodedOutputStream output) throws zzfa;

   public abstract int getSerializedSize();

   public abstract int computeSerializedSize(Serializer serializer);

   public final byte[] toByteArray() {
      try {
         int size = this.getSerializedSize();
         byte[] result = new byte[size];
         CodedOutputStream output = new CodedOutputStream(result, size);
         this.writeTo(output);
         // The written position must reach the computed size exactly. A short write would leave
         // zero bytes at the end of the array.
         if (size - output.position != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
         } else {
            return result;
         }
      } catch (IOException e) {
         String name = this.getClass().getName();
         ErrorReporter.report(StringFormatter.format("Serializing ", name, " to a byte array threw an IOException (should never happen)."), e);
         // After the IOException is reported, the caller receives null instead of an exception.
         return null;
      }
   }
}
