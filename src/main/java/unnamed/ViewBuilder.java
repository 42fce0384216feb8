package unnamed;

import java.util.concurrent.Executor;

/** Builds an ad view from its spec on the given executors. */
public record ViewBuilder(ViewSpec spec, ExecutorSupplier supplier, Executor executor, FlagsSource flags) {
}
