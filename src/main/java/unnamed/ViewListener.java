package unnamed;

/** Marker of the holders that listen on views. */
public interface ViewListener {
}
