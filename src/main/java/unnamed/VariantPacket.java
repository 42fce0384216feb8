package unnamed;

/** A cipher instance of one variant (0 or 1) for an initial counter and key. */
public record VariantPacket(int id, int variant, byte[] data) implements Packet {
}
