package unnamed;

/** Receives an activity result. */
public interface ActivityResultSink {
    void onActivityResult(Object result);
}
