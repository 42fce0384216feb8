package unnamed;

/** The one instance a SingletonProvider hands out. */
public final class SharedInstance {
}
