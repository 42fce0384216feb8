package unnamed;

/** The crash library's shared state object, read to make sure it is set up. */
public final class GlobalState {
    /**
     * Created when the class loads, so reading it forces that set-up once.
     */
    public static final GlobalState instance = new GlobalState();
}
