package unnamed;

// Message with an item type
public final class sy2 {
    private qy2 type;

    public void A(qy2 type) {
        this.type = type;
    }

    /**
     * The builder gets a copy, so building never changes this message.
     */
    public ry2 r() {
        return new ry2(copy());
    }

    sy2 copy() {
        sy2 copy = new sy2();
        // The copy is shallow: both messages hold the same qy2.
        copy.type = type;
        return copy;
    }
}
