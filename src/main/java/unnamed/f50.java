package unnamed;

// Context key of a coroutine's job; t is the one instance
public final class f50 {
    /**
     * One instance, so lookups by this key match by identity.
     */
    public static final f50 t = new f50();

    private f50() {
    }
}
