/*
 * Holds the suspended state of owner.withLock, with fields that keep the lock, input stream,
 * session and flag between suspension points. When resumed, invokeSuspend stores the result, sets
 * the sign bit of state, and calls withLock again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends ContinuationImpl {

    public FileLock fileLock;
    public int state;
    public FileInputStream inputStream;
    public FileSession session;
    public boolean closed;
    public Object input;

    public final FileLockCoordinator owner;

    public FileLockContinuation(FileLockCoordinator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.withLock(null, this);
    }
}
