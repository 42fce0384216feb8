package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** Helpers for coroutine results and their failures. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the failure a coroutine resumed with, if it resumed with one. */
    public static void throwOnFailure(Object result) {
        // Throws only when result is a kotlin.Result failure; otherwise it returns normally.
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Hands a failure nobody handled to the context's exception handler, or the thread's. */
    public static void handleUncaught(CoroutineContext context, Throwable e) {
        // Used for failures that nothing else caught.
        CoroutineExceptionHandlerKt.handleCoroutineException(context, e);
    }

    /** The number as eight hex digits. */
    public static String formatNumber(int value) {
        // Zero-padded lowercase hex of the bits: 255 gives 000000ff and -1 gives ffffffff.
        return String.format("%08x", value);
    }
}
