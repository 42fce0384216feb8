package unnamed;

import android.content.Context;

/** The options an ads event logger is made with. */
public record ClearcutOptions(Context context, int kind) {
}
