/*
 * Holds the saved locals and resume state of a suspending call on SuspendingTask. Resuming stores
 * the result, sets the top bit of state and re-enters run with this same continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  public Object first;
  public Object second;
  public Object third;
  public Object result;
  public int state;
  public final SuspendingTask owner;

  public SuspendContinuation(SuspendingTask task, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.owner = task;
  }

  @Override
  public final Object invokeSuspend(Object objectRes) {
    this.result = objectRes;
    // Only the sign bit is set; the lower bits of state are kept.
    this.state |= 0x80000000;
    return this.owner.run(null,this);
  }
}
