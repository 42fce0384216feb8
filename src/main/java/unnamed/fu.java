package unnamed;

// Coroutine scope: e() gives its context, whose elements are looked up by key with i
public interface fu {
    Context e();

    // Coroutine context: the element stored under a key, or null
    interface Context {
        /**
         * Null when nothing is stored under key.
         */
        Object i(Object key);
    }
}
