/*
 * Accumulates encoder output in one StringBuilder; toString returns everything written so far, in
 * call order.
 */
package unnamed;

/** Text output of a JSON encoder. */
public final class OutputBuffer {
    private final StringBuilder text = new StringBuilder();

    public void write(String s) {
        text.append(s);
    }

    public void write(char c) {
        text.append(c);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
