package unnamed;

/** A provided database handle, handed on to the component built from it; it declares no members. */
public interface DbHolder {
}
