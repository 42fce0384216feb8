/*
 * Continuation used by StateMachine.runStateMachine. It keeps the owner, the label bits and saved
 * values between suspensions. When resumed, it stores the outcome and re-enters the state machine.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {

    public final StateMachine owner;
    public int labelBits;
    public Object result;
    public Object input;
    public long seqState;

    public ResumableCall(StateMachine owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.input = outcome;
        // Sets the sign bit while keeping the lower bits, so the saved label survives re-entry.
        this.labelBits |= Integer.MIN_VALUE;
        return StateMachine.runStateMachine(owner, this);
    }
}
