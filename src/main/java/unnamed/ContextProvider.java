/*
 * A provider whose get returns a Context; getContext and context both just call get.
 */
package unnamed;

import android.content.Context;

/** Provides a context. */
public interface ContextProvider extends ObjectProvider {
    @Override
    Context get();

    default Context getContext() {
        return get();
    }

    default Context context() {
        return get();
    }
}
