package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Asks one handler to handle an action; answers whether it did. The kind only picks this role. */
public final class ActionCall implements Callable<Boolean> {
    public final ActionHandler handler;
    public final String action;
    public final JSONObject args;
    public final int kind;

    public ActionCall(ActionHandler handler, String action, JSONObject args, int kind) {
        this.handler = handler;
        this.action = action;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        // The answer is the handler's own; kind plays no part, and this runs on the calling
        // thread, not on handler.executor().
        return handler.handle(action, args);
    }
}
