package unnamed;

/** Runs the work a consent request was waiting for; the kind only picks this role. */
public final class ConsentRunnable implements Runnable {
    public final ConsentArgs args;
    public final int kind;

    public ConsentRunnable(ConsentArgs args, int kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void run() {
        // onConsent may be null; the request then runs nothing.
        if (args.onConsent != null) {
            args.onConsent.run();
        }
    }
}
