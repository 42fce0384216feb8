package unnamed;

/** A native ad image reached through a binder, as a binder source hands it over. */
public interface RemoteCallback extends AdImage {
}
