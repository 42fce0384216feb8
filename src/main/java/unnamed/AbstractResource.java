package unnamed;

/** A resource that is opened and closed. */
public abstract class AbstractResource {
    /** The lock the resources synchronize their opening and closing on. */
    public static final Object shared = new Object();
}
