package unnamed;

/** A coroutine's job: invoke completes it with a state and returns the state it settled in. */
public interface CoroutineJob {
    Object invoke(Object state);
}
