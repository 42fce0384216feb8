// Stand-in for the ads SDK's cache service client: no service is bound, so it fails as a dead connection.
package unnamed;

import android.os.DeadObjectException;

/** Client of the ads cache service; none is bound here, so it fails as a dead connection. */
public final class CacheServiceClient extends BaseServiceClient {
    public Object service;

    @Override
    public Object getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException("cache service not connected");
        }
        return service;
    }
}
