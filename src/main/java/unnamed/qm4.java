package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

// Channel factory
public final class qm4 {
    private qm4() {
    }

    // A channel of the given capacity (Integer.MAX_VALUE is unlimited) that suspends senders when
    // full; the overflow argument and default mask are those of the Kotlin default-argument form
    public static Channel a(int capacity, Object onBufferOverflow, int defaultsMask) {
        // The overflow and mask arguments are ignored: senders always suspend when full, and no
        // drop callback is set.
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }
}
