package unnamed;

import android.view.ViewTreeObserver;

/** Keeps a popup placed while its anchor's layout changes. */
public interface LayoutListener extends ViewTreeObserver.OnGlobalLayoutListener {
}
