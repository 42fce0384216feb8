/*
 * Coroutine job that owns a CompletionState and closes it when the job ends: normal completion
 * closes it without a cause, and cancellation closes it with the cause. Values go through the same
 * state, either suspending in handleResult or offered without suspending in resumeWith.
 * registerHandler installs at most one close handler, using compare-and-set on the state's handler
 * slot.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HandlerRegistrationJob extends AbstractCompletion implements ProducingScope, ElementSink {
    public final CompletionState state;

    public HandlerRegistrationJob(JobParent jobParent, CompletionState state) {
        super(jobParent, true);
        this.state = state;
    }

    @Override
    public void onCancelledInternal(Throwable e, boolean z) {
        // When closing fails and z is false, the exception goes to the uncaught handler of the
        // job's context so it is not lost.
        if (!state.closeOrCancel(e, false) && !z) {
            ResultUtils.handleUncaught(context, e);
        }
    }

    @Override
    public void onCompletedInternal(Object o) {
        Unit unit = (Unit) o;
        state.closeOrCancel(null, false);
    }

    public void registerHandler(RegistrationHandle handle) {
        CompletionState state = this.state;
        while (true) {
            // An empty slot takes the handle directly; if another thread changed the slot in the
            // meantime, the slot is read again.
            if (CompletionState.stateUpdater.compareAndSet(state, null, handle)) {
                return;
            }
            Object obj = CompletionState.stateUpdater.get(state);
            if (obj != null) {
                while (true) {
                    obj = CompletionState.stateUpdater.get(state);
                    FlowResult flowResult = HandlerStates.UNREGISTERED;
                    // UNREGISTERED means the state closed before any handler arrived. Swapping it
                    // for INVOKED lets only one caller run the handle with the close cause.
                    if (obj != flowResult) {
                        break;
                    } else if (CompletionState.stateUpdater.compareAndSet(state, flowResult, HandlerStates.INVOKED)) {
                        handle.invoke(state.closeCause());
                        return;
                    }
                }
                if (obj == HandlerStates.INVOKED) {
                    Assertions.fail("Another handler was already registered and successfully invoked");
                    return;
                }
                Assertions.failWith(obj, "Another handler is already registered: ");
                return;
            }
        }
    }

    @Override
    public Object handleResult(Continuation continuation, Object o) {
        return this.state.sendValue(continuation, o);
    }

    @Override
    public Object resumeWith(Object obj) {
        // Ignores obj and offers Unit.INSTANCE without suspending.
        return this.state.trySendValue(Unit.INSTANCE);
    }

    @Override
    public void cancel(CancellationException e) {
        Object o = JobBase.STATE.get(this);
        // Only cancels while the job is neither failed nor already cancelling
        if (!(o instanceof FailedState) && (!(o instanceof FinishingState) || !((FinishingState) o).isCancelling())) {
            // A null exception gets a default CancellationException with this job's message.
            cancelInternal(e == null ? new CancellationException(cancellationMessage()) : e);
        }
    }

    @Override
    public void cancelInternal(CancellationException e) {
        state.closeOrCancel(e, true);
        cancelJob(e);
    }
}
