package unnamed;

// List of types
public interface pv1 {
    lv1 getType(int index);
}
