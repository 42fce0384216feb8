package unnamed;

/** The options an ad response is read with. */
public interface ResponseOptionsHolder {
}
