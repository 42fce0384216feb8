package unnamed;

/** A cipher instance made for a key and initial counter. */
public interface Packet {
}
