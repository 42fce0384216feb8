package unnamed;

import android.os.IInterface;

/** Binder callback that receives a remote request's result. */
public interface ResultCallback3 extends IInterface {
}
