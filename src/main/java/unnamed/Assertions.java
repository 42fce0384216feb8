package unnamed;

import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.NoSuchElementException;

/**
 * Failure helpers shared by many classes (each throws the exception its name says), and small
 * callbacks chosen by kind: 11 takes the app-update flow's result, 12 takes a consent request's
 * failure, 14 is a listener that ignores the value set on it, 20 shrinks and fades pager pages
 * as they move off centre.
 */
public final class Assertions implements ResultCallback, ViewPager2.PageTransformer, Listener {
    public static final String TAG = "Assertions";
    public final int kind;
    /** The last result or failure handed to this callback. */
    public Object last;

    public Assertions(int kind) {
        this.kind = kind;
    }

    /**
     * Each fail helper always throws and never returns normally.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void failWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void unreachable() {
        throw new UnsupportedOperationException();
    }

    /**
     * Logs a warning instead of throwing.
     */
    public static void log(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void onResult(Object result) {
        // Overwrites any earlier outcome; only the latest result or failure is kept.
        last = result;
    }

    public void onFailure(Object error) {
        last = error;
        Log.w(TAG, "Request failed: " + error);
    }

    /** Kind 14 is the listener that ignores the value it is given. */
    @Override
    public void setValue(Object value) {
    }

    @Override
    public void transformPage(View page, float position) {
        // Clamped at 1, so pages more than one page off centre look the same as pages exactly one
        // off.
        float distance = Math.min(1f, Math.abs(position));
        // E.g. a page half off centre (0.5) scales to 0.925 with alpha 0.75; one fully off centre
        // gets 0.85 and 0.5.
        float scale = 1f - 0.15f * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * distance);
    }
}
