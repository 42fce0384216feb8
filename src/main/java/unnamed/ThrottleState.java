/*
 * Tracks a numbered state and the time it last moved into state 3. transition first returns state
 * 3 to 1 once the configured expiry has passed, then moves the state only from the expected value,
 * under one lock. reportMbsState optionally logs the value, then moves 1 to 2 on true or 2 to 1 on
 * false.
 */
package unnamed;

public final class ThrottleState {
    public final Callback clock;
    public final NetworkClient prefs;
    public final Object lock;
    /**
     * Volatile so readers outside the lock see the latest state and time.
     */
    public volatile int state = 1;
    public volatile long lastChangeMillis = 0;

    public ThrottleState(Callback clock, NetworkClient prefs) {
        super();
        this.lock = new Object();
        this.clock = clock;
        this.prefs = prefs;
    }

    public final void reportMbsState(boolean mbs) {
        if((Boolean) AdsSettings.instance.flagReader.read(ConfigKeys.MBS_LOGGING)) {
            EventBuilder event = this.prefs.newEvent();
            event.put("action", "mbs_state");
            String value = "0";
            if(mbs) {
                value = "1";
            }

            event.put("mbs_state", value);
            event.send();
        }

        if(mbs) {
            this.transition(1, 2);
            return;
        }

        this.transition(2, 1);
    }

    public final void expireState() {
        long now = System.currentTimeMillis();
        synchronized(this.lock) {
            // e.g. lastChangeMillis 5000 and expiry 1000: at now 6000 the state returns to 1, and
            // at 5999 it stays 3.
            if((this.state == 3) && this.lastChangeMillis + ((Long) AdsSettings.instance.flagReader.read(ConfigKeys.EXPIRY_MILLIS)) <= now) {
                this.state = 1;
            }
        }
    }

    public final void transition(int from, int to) {
        this.expireState();
        Object lock = this.lock;
        long now = System.currentTimeMillis();
        synchronized(lock) {
            // A mismatch leaves the state unchanged; e.g. reportMbsState(true) while in state 2
            // does nothing.
            if(this.state == from) {
                this.state = to;
                if(this.state == 3) {
                    this.lastChangeMillis = now;
                }
            }
        }
    }
}
