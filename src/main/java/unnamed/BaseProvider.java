package unnamed;

/** Base of the crash reporter's background providers (its server time source). */
public abstract class BaseProvider {
}
