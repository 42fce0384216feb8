package unnamed;

/** The response info of a loaded ad. */
public interface AdResponseInfo extends LogDetails {
}
