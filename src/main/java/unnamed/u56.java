package unnamed;

// Options of an ad request
public final class u56 {
}
