package unnamed;

// Receives the samples a media parser extracts: a sample's bytes (a), then its time, flags, size and offset (b)
public interface mg2 {
    void a(int length, h74 data);

    /**
     * cryptoData is passed as Object; its type depends on the parser.
     */
    void b(long timeUs, int flags, int size, int offset, Object cryptoData);
}
