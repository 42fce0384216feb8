package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;


/**
 * The future a request hands out; whoever holds its RequestConfig completes it through delegate
 * (also reachable as callback).
 */
public final class RequestFuture extends ForwardingResult {

    /** The settable future behind a RequestFuture; its description names the request's target. */
    public static final class Delegate extends AbstractResolvableFuture<Object> {
        public final RequestConfig config;

        public Delegate(RequestConfig config) {
            this.config = config;
        }

        @Override
        public final boolean set(Object value) {
            // Made public so whoever holds the config can complete the future; the base class
            // keeps set protected.
            return super.set(value);
        }

        @Override
        public final boolean setException(Throwable error) {
            return super.setException(error);
        }

        @Override
        protected final String pendingToString() {
            // Shown while the future is pending, e.g. "tag=[null]" before a target is set.
            return "tag=[" + config.target + "]";
        }
    }

    public final Delegate delegate;
    public final Delegate callback;

    public RequestFuture(RequestConfig config) {
        this(new Delegate(config));
    }

    private RequestFuture(Delegate delegate) {
        super(delegate);
        this.delegate = delegate;
        // callback and delegate are the same object, so completing through either completes the
        // same future.
        this.callback = delegate;
    }
}
