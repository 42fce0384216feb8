/*
 * Passes each message on to the delegate with the map unchanged, but replaces the incoming source
 * with the VideoHolder given at construction.
 */
package unnamed;

import java.util.Map;

public final class ForwardingListener2 implements MessageHandler {
    public final VideoHolder source;

    public final MessageHandler delegate;

    public ForwardingListener2(VideoHolder source, MessageHandler delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final void handle(Object source, Map map) {
        VideoListener listener = (VideoListener) source;
        this.delegate.handle(this.source, map);
    }
}
