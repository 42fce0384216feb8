package unnamed;

/** Marks a list whose size its subclass computes. */
public interface SizeProvider {
}
