package unnamed;

/** The first filter a media stream is tried with. */
public final class PrimaryFilter implements StreamFilter {
}
