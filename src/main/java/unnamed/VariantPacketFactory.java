/*
 * Packet factory that passes the nonce and the fixed value 11 to its base. It builds VariantPacket
 * objects whose second argument is 0 for variant 0 and 1 for any other variant.
 */
package unnamed;

public final class VariantPacketFactory extends ListenableWorker2 {
   public final int variant;

   public VariantPacketFactory(byte[] nonce, int variant) {
      super(nonce, 11);
      this.variant = variant;
   }

   @Override
   public final Packet createPacket(int id, byte[] data) {
      switch(this.variant) {
      case 0:
         return new VariantPacket(id, 0, data);
      default:
         return new VariantPacket(id, 1, data);
      }
   }
}
