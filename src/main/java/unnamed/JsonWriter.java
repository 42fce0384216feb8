/*
 * Writes tokens in the order callers give them. It tracks nesting depth so that pretty mode can
 * indent each line four spaces per level. The public empty flag, which only writeNewline clears
 * here, decides whether a closing bracket goes on its own line.
 */
package unnamed;

/** Writes JSON tokens to an output buffer, optionally pretty-printed. */
public final class JsonWriter {
    public final Object output;
    public final boolean pretty;
    // true while the current structure has no element yet
    public boolean empty;
    private int level;

    public JsonWriter(OutputBuffer output, boolean pretty) {
        this.output = output;
        this.pretty = pretty;
    }

    private OutputBuffer out() {
        return (OutputBuffer) output;
    }

    public void writeChar(char c) {
        // Depth rises with an opening bracket and falls before a closing one is written, so the
        // close lines up with its parent; at depth 1, a '}' drops to 0 and is written at column 0.
        if (c == '{' || c == '[') {
            level++;
        } else if (c == '}' || c == ']') {
            level--;
            // A structure with no elements closes on the same line and gives {}.
            if (pretty && !empty) {
                writeLineBreak();
            }
        }
        out().write(c);
    }

    public void writeNewline() {
        // Cleared even in compact mode, so a later close in pretty mode still breaks the line.
        empty = false;
        if (pretty) {
            writeLineBreak();
        }
    }

    private void writeLineBreak() {
        out().write('\n');
        for (int i = 0; i < level; i++) {
            out().write("    ");
        }
    }

    public void writeSpace() {
        if (pretty) {
            out().write(' ');
        }
    }

    /** Writes s as a quoted JSON string. */
    public void writeString(String s) {
        OutputBuffer out = out();
        out.write('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.write("\\\""); break;
                case '\\': out.write("\\\\"); break;
                case '\n': out.write("\\n"); break;
                case '\r': out.write("\\r"); break;
                case '\t': out.write("\\t"); break;
                case '\b': out.write("\\b"); break;
                case '\f': out.write("\\f"); break;
                default:
                    // Any other control character below 0x20 becomes a backslash, u and four hex
                    // digits; code 0x1b gives u001b.
                    if (c < 0x20) {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
            }
        }
        out.write('"');
    }
}
