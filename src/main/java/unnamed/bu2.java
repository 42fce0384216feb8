package unnamed;

// Holds the app's one app-update component; set under the bu2 class lock
public final class bu2 {
    /**
     * Null until set; read and write it holding the bu2 class lock.
     */
    public static yq3 p;

    private bu2() {
    }
}
