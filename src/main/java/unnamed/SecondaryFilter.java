package unnamed;

/** The second filter a media stream is tried with. */
public final class SecondaryFilter implements StreamFilter {
}
