package unnamed;

/** A filter a media stream is read through. */
public interface StreamFilter {
}
