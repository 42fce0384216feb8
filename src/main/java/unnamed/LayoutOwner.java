package unnamed;

/** A layout that lays its children out along one axis and keeps its bounds in a BoundsHolder. */
public interface LayoutOwner {
}
