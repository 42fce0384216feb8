package unnamed;

import java.util.Objects;

// Checks of the script runtime's state
public final class vt2 {
    private vt2() {
    }

    // The root scope must exist while statements run
    public static void G(ResourceHolder rootScope) {
        // A null scope throws NullPointerException with the message "root scope".
        Objects.requireNonNull(rootScope, "root scope");
    }
}
