package unnamed;

// Delivers request results to their listeners
public interface r64 {
}
