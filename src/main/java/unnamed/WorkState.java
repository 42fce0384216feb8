/*
 * Fixed set of work states, each with an integer code. A static map from code to state is built
 * once when the enum initializes.
 */
package unnamed;

import java.util.HashMap;

public enum WorkState {

    ENQUEUED(0),
    RUNNING(1),
    CANCELLED(2),
    /**
     * The codes are not contiguous, since 10 follows 2. Look a state up by its code through
     * statesByCode, never by ordinal.
     */
    FINISHED(10);

    public static final HashMap statesByCode;

    public final int code;

    static {
        statesByCode = new HashMap();
        WorkState[] states = WorkState.values();
        for (WorkState state : states) {
            statesByCode.put(state.code, state);
        }
    }

    WorkState(int code) {
        this.code = code;
    }
}
