package unnamed;

import android.os.IInterface;

/** Listener interface passed across Binder as its binder. */
public interface ListenerStub extends IInterface {
}
