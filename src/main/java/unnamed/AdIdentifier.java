package unnamed;

/** The identifier an ad request names its ad by. */
public interface AdIdentifier {
}
