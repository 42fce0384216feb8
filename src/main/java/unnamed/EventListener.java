/*
 * A listener that receives typed events with an arbitrary payload, plus a parameterless onDone.
 */
package unnamed;

public interface EventListener {
    void onEvent(int type, Object data);
    void onDone();
}
