package unnamed;

// A lock object that callers synchronize on; kind tells which one
public final class ob4 {
    public final int kind;

    public ob4(int kind) {
        // kind only tells instances apart; equality stays identity, which is what a lock needs.
        this.kind = kind;
    }
}
