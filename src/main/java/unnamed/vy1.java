package unnamed;

// Client an ad loader sends its requests through
public interface vy1 {
}
