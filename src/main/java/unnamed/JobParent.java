package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The context a job is started in; its exception handler hears failures nobody handled. */
public interface JobParent extends CoroutineContext {
}
