package unnamed;

import android.content.Context;

/** A device ping: its executor, store, info source, timer and context. */
public record PingTask(FlagsSource flags, PingStore store, InfoSource info, TimerCounter counter, Context context) {
}
