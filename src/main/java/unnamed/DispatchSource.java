package unnamed;

/** Something dispatched to a DispatchTarget; it declares no members of its own. */
public interface DispatchSource {
}
