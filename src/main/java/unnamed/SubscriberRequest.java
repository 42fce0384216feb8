package unnamed;

import java.util.concurrent.Callable;

/** Fetches a subscription's value from its holder when called; the kind only picks this role. */
public final class SubscriberRequest implements Callable<Object> {
    public final int kind;
    public final SubscriberHolder holder;

    public SubscriberRequest(int kind, SubscriberHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object call() throws Exception {
        // Any exception from fetch passes through to the caller; kind is not read here.
        return holder.fetch();
    }
}
