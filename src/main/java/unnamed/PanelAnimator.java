package unnamed;

/** Animates a panel between its states. */
public interface PanelAnimator {
}
