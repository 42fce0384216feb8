package unnamed;

import android.content.Context;

/** Kind of a serial descriptor (class, object, list, primitive ...). */
public abstract class DescriptorKind {
    /**
     * The emoji font loader of the device's downloadable-font provider. No provider is bundled
     * here, so this is always null and callers report the font as unavailable.
     */
    public static EmojiConfig lookup(Context context) {
        return null;
    }
}
