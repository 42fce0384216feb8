package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/** Handles named actions with JSON arguments on its own executor; true means it handled the action. */
public interface ActionHandler {
    Executor executor();

    boolean handle(String action, JSONObject args);
}
