package unnamed;

/** The description of a new input (its format) that a query is made about; it declares no members. */
public final class FlagKey2 {
}
