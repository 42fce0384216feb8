package unnamed;

// A parsed key; with no parser registered for its type it keeps the serialized form
public class sh3 {
    /**
     * The serialization as given; nothing is parsed or checked here.
     */
    public final o91 a;

    public sh3(o91 serialization) {
        this.a = serialization;
    }
}
