package unnamed;

/** Payload message of a ProtoMessage4. */
public final class PayloadHolder extends DelegateSource {
}
