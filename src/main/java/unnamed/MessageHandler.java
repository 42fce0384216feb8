package unnamed;

import java.util.Map;

/**
 * Handles an ad web view message with its parameters. Implementations override one of the two names;
 * each hands on to the other.
 */
public interface MessageHandler extends AdWebViewClient.MessageHandler {
    @Override
    default void handle(Object owner, Map<String, String> params) {
        onEvent(owner, params);
    }

    /**
     * Implementations must override one of the two; with neither, each calls the other until the
     * stack overflows.
     */
    default void onEvent(Object owner, Map params) {
        handle(owner, params);
    }
}
