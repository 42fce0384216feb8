package unnamed;

/** The status of an ad a report service returns. */
public interface AdStatus {
}
