package unnamed;

/** Told the result of an action. */
public interface ActionListener {
    void onResult(Object result);
}
