package unnamed;

// An ad request as the server received it
public final class yr5 {
}
