// Stand-in for the ads SDK's ad loader: every request fails with "no fill".
package unnamed;

import android.content.Context;
import android.os.Bundle;

/** Stand-in ad loader: loads no ad; every request finishes with a "no fill" failure. */
public final class AdLoader {
    public final Context adContext;
    public final Object builder;

    public AdLoader(Context context, Object builder) {
        this.adContext = context;
        this.builder = builder;
    }

    public Request createAd(Context context, Object request, String format, Object size, Object listener, Bundle extras) {
        return new Request(ResultUtil.failed(new IllegalStateException("No ad to show for format " + format)));
    }

    /** A started ad request. */
    public static final class Request {
        public final Pending task;

        public Request(AdResult result) {
            this.task = new Pending(result);
        }
    }

    /** The pending result of an ad request. */
    public static final class Pending {
        private final AdResult result;

        public Pending(AdResult result) {
            this.result = result;
        }

        public AdResult result() {
            return result;
        }
    }
}
