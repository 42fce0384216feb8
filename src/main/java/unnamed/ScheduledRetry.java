package unnamed;

/** Starts a trigger registration's next waiting entry after a delay, on the registrations' thread. */
public final class ScheduledRetry implements Runnable {
    private final TriggerRegistration registration;

    public ScheduledRetry(TriggerRegistration registration) {
        this.registration = registration;
    }

    /** Runs once after delayMillis; a run already scheduled is replaced. */
    public void schedule(long delayMillis) {
        // Removing first makes repeated calls collapse into one pending run, timed by the newest
        // delay.
        registration.handler.removeCallbacks(this);
        registration.handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        // Runs on registration.handler's thread.
        registration.processNext();
    }
}
