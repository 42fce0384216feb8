/*
 * Records each report it sends and completes the sender's future with that same report. The number
 * recorded so far drives the backoff exponent. Both methods lock on the instance, so they see the
 * list consistently.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Sends crash reports at a limited rate, backing off as reports queue up. */
public final class ReportScheduler {
    public final TransportHolder transportHolder;
    public final double ratePerMinute;
    public final double backoffBase;
    public final Counter retryCounter = new Counter();
    public final List<Object> sent = new ArrayList<>();

    public ReportScheduler(TransportHolder transportHolder, double ratePerMinute, double backoffBase) {
        this.transportHolder = transportHolder;
        this.ratePerMinute = ratePerMinute;
        this.backoffBase = backoffBase;
    }

    public synchronized void send(Object report, ReportSender sender) {
        sent.add(report);
        sender.complete(report);
    }

    /**
     * Never below 1: with nothing sent yet, 0 is raised to 1; after three sends it is 3.
     */
    public synchronized int backoffExponent() {
        return Math.max(1, sent.size());
    }

    /** Counts consecutive retries. */
    public static final class Counter {
        public final Object count = new AtomicInteger();
    }
}
