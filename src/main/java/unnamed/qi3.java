package unnamed;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

// Dispatches the ad page's messages (gmsgs)
public final class qi3 {
    // Hands the message's params to each of its handlers
    @SuppressWarnings("unchecked")
    public void E(Map params, List handlers, String name) {
        // Handlers run in list order; each must be a Consumer of the params map, or the cast
        // throws ClassCastException.
        for (Object handler : handlers) {
            ((Consumer<Map>) handler).accept(params);
        }
    }
}
