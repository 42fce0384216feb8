package unnamed;

/** The abstract base of DefaultBase; it adds no members of its own. */
public abstract class AbstractBase {
}
