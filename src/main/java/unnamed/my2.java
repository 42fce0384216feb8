package unnamed;

// Factory of a consent-response handler
public interface my2 extends j36 {
}
