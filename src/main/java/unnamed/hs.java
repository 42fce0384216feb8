package unnamed;

// Task of a kind; kind 17 (the only one) hands a consent store operation to each sender
public final class hs implements Runnable {
    public final int kind;
    private final String action;
    private final String key;
    private final kp3[] senders;

    public hs(String action, String key, kp3[] senders, int kind) {
        this.kind = kind;
        this.action = action;
        this.key = key;
        this.senders = senders;
    }

    @Override
    public void run() {
        // Senders run in array order on this thread; an exception skips the rest.
        for (kp3 sender : senders) {
            sender.a(action, key);
        }
    }
}
