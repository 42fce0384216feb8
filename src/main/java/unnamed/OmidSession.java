package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** An open-measurement session of an ad, with the scheduler and executor it runs on. */
public record OmidSession(SessionValue value, ScheduledExecutorService scheduler, FlagsSource flags) {
}
