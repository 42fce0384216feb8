package unnamed;

import android.os.IBinder;

/** The calling end of a remote map (IGoogleMapDelegate). */
public final class MapDelegateProxy extends BaseProxy {
    /**
     * kind is kept as given; nothing in this class reads it.
     */
    public final int kind;

    public MapDelegateProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
