package unnamed;

import android.os.IInterface;

/** A wrapped object or client passed across the ads SDK's binder interfaces. */
public interface ClientBinder extends IInterface {
}
