package unnamed;

// Binding; kind 0 (the only one) makes the consent-signal handler feeding the signals source. The
// handler needs neither the background executor nor the storage the graph also passes in.
public final class ie3 implements aa1 {
    public final int kind;
    private final aa1 signals;

    public ie3(aa1 background, aa1 storage, aa1 signals, int kind) {
        this.kind = kind;
        this.signals = signals;
    }

    @Override
    public Object get() {
        // Builds a new qe3 on every call; wrap this in jk5 to share one instance.
        return new qe3((oe3) signals.get());
    }
}
