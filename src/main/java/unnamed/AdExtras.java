package unnamed;

/** The extras of a native ad. */
public interface AdExtras {
}
