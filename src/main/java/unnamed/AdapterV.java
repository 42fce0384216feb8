package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** The ad adapter of a slot, with the executors, network fetcher and lazily made parts it works with. */
public record AdapterV(ScheduledExecutorService scheduler, FlagsSource primary, FlagsSource secondary, NetworkFetcher fetcher, LazyValue lazy, int kind) {
}
