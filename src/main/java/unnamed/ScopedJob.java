/*
 * Interface that only extends Provider3 and adds no members of its own.
 */
package unnamed;

public interface ScopedJob extends Provider3 {
}
