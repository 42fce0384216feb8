package unnamed;

// Parameters of an ads fetch
public final class h13 {
}
