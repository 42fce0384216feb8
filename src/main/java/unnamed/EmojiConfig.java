package unnamed;

import android.content.Context;

/** Emoji support settings: the context and the loader of the emoji metadata. */
public final class EmojiConfig {
    public final Context context;
    public final MetadataLoader loader;

    /**
     * Both values are stored as given; no loading starts here.
     */
    public EmojiConfig(Context context, MetadataLoader loader) {
        this.context = context;
        this.loader = loader;
    }
}
