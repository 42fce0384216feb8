/*
 * PositionCallback that passes each position change straight to its PositionTarget and ignores
 * enabled-state changes.
 */
package unnamed;

import java.util.Objects;

public final class ForwardingListener implements PositionCallback
{
    public final PositionTarget target;

    public ForwardingListener(final PositionTarget target) {
        // Failing here keeps onPositionChanged from ever meeting a null target.
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void onEnabledChanged(final boolean enabled) {
    }

    @Override
    public final void onPositionChanged(final int position) {
        this.target.setPosition(position);
    }
}
