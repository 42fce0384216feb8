package unnamed;

import android.os.DeadObjectException;

/** Client of a bound remote service. */
public abstract class BaseServiceClient {
    /** The connected service; fails when the remote process died. */
    public abstract Object getService() throws DeadObjectException;
}
