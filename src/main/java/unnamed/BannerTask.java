package unnamed;

import android.content.Context;

/** A banner signal task for a context. */
public record BannerTask(int kind, Context context) {
}
