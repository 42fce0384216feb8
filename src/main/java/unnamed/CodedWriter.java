package unnamed;

/** Field writer of the measurement protobuf copy over its encoder. */
public final class CodedWriter {
    /**
     * Writes go straight to this encoder, so its position is shared with anyone else holding it.
     */
    public final CodedOutput output;

    public CodedWriter(CodedOutput output) {
        this.output = output;
    }
}
