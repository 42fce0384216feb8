package unnamed;

/** A session on a locked file, kept by a suspended withLock call until it resumes. */
public interface FileSession {
}
