/*
 * Keeps a non-null target and a tag string set at construction, then hands the target the key that
 * ForwardTarget.extractKey pulls from each init payload, and each value, cast to EventValue, with
 * the tag.
 */
package unnamed;

import java.util.Objects;

public final class EventForwarder extends ForwarderBase {
    public final String tag;
    public final ForwardTarget delegate;

    public EventForwarder(ForwardTarget delegate, String value) {
        super(0);
        this.tag = value;
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void forwardInit(EventPayload payload) {
    this.delegate.acceptInit(ForwardTarget.extractKey(payload));
}

    @Override
    public final void forwardValue(Object object) {
        delegate.acceptValue((EventValue) object, this.tag);
    }
}
