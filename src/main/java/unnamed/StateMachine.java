package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend function compiled as a state machine: each resume runs it from the label its call holds. */
public interface StateMachine {
    Object resume(Continuation call);

    /**
     * Static entry point that hands the same call to owner's resume.
     */
    static Object runStateMachine(StateMachine owner, Continuation call) {
        return owner.resume(call);
    }
}
