package unnamed;

import android.content.Context;
import java.util.Set;

/** Sets up an ad request's listeners for a context. */
public record SetupBuilder(Context context, Set listeners, RequestConfig config) {
}
