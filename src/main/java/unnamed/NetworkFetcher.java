package unnamed;

import android.content.Context;

/** Fetches ad network data for a context on the ads executor. */
public record NetworkFetcher(Context context, FlagsSource flags, int kind) {
}
