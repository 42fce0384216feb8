package unnamed;

import android.os.IInterface;

/** A map marker (IMarkerDelegate). */
public interface MarkerHandle extends IInterface {
}
