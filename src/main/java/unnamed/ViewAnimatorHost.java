package unnamed;

/** Hosts views that ViewAnimator animates; it declares no members. */
public interface ViewAnimatorHost {
}
