/*
 * One-method interface supplying an untyped value through getValue.
 */
package unnamed;

public interface ValueSource {
    Object getValue();
}
