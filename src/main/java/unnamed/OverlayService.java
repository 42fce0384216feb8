package unnamed;

import android.os.IInterface;

/** The remote overlay display service (shows and dismisses overlays for a caller). */
public interface OverlayService extends IInterface {
}
