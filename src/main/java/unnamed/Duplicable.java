/*
 * Contract with one method, duplicate, that returns an Object.
 */
package unnamed;

public interface Duplicable {
    Object duplicate();
}
