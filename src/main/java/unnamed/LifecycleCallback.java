package unnamed;

/** Told when its lifecycle owner resumes. */
public interface LifecycleCallback {
    /**
     * host is the owner that just resumed.
     */
    void onResume(LifecycleHost host);
}
