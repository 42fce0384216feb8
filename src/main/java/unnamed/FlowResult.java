package unnamed;

/** A named marker value of the channel and flow code, compared by identity. */
public final class FlowResult {
    public final String name;

    public FlowResult(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Angle brackets set markers apart from ordinary values in output. For example, name x
        // prints <x>.
        return '<' + name + '>';
    }
}
