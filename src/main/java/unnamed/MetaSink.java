/*
 * A callback interface whose one method, deliver, takes a Delivery.
 */
package unnamed;

/** Receives deliveries. */
public interface MetaSink {
    void deliver(Delivery delivery);
}
