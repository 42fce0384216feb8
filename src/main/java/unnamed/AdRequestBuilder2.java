package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/** Builds an ad request from its session, clock, router, session manager, client, log sink and metrics. */
public record AdRequestBuilder2(Context context, Executor executor, SessionConfig3 sessionConfig, AdVersion version, Clock clock, EventRouter eventRouter, SessionManager sessionManager, NetworkClient networkClient, LogSink logSink, MetricsReporter metricsReporter) {
}
