package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

/**
 * View.computeFitSystemWindows for the app-compat decor: below API 29 the hidden method is found
 * by reflection once (initialized) and kept in computeFitMethod.
 */
public final class ViewUtilsCompat {
    public static boolean initialized;
    public static Method computeFitMethod;

    private ViewUtilsCompat() {
    }

    /**
     * API 29+: the part of inoutInsets the view fits goes to outLocalInsets, and inoutInsets keeps
     * what it leaves to its children.
     */
    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        // The Rect is wrapped as system window insets so the platform can split them. Insets.of
        // and WindowInsets.Builder need API 29.
        WindowInsets in = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(inoutInsets)).build();
        // Fills outLocalInsets with what this view consumes and returns what passes on to its
        // children.
        WindowInsets out = view.computeSystemWindowInsets(in, outLocalInsets);
        // The leftover insets are written back, so inoutInsets is both input and output.
        inoutInsets.set(out.getSystemWindowInsetLeft(), out.getSystemWindowInsetTop(),
                out.getSystemWindowInsetRight(), out.getSystemWindowInsetBottom());
    }
}
