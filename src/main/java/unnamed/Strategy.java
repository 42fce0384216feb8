package unnamed;

/** What a full buffer does with one more element: suspend the sender, or drop. */
public interface Strategy {
}
