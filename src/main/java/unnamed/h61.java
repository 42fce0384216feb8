package unnamed;

import androidx.core.util.Pools;

// Object pool of a fixed size (androidx SimplePool under its obfuscated name)
public class h61<T> extends Pools.SimplePool<T> {
    public h61(int maxPoolSize) {
        // release gives false once maxPoolSize objects are held; acquire gives null when empty.
        super(maxPoolSize);
    }
}
