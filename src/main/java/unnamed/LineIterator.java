/*
 * Splits a string into lines lazily, taking \n, \r and \r\n as separators. hasNext finds the next
 * line end and caches it, and next returns that line and moves start past the separator. A
 * trailing separator yields a final empty line, and an empty string yields one empty line.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, MappedMarker {
    public final String string;
    // 0 = not yet scanned, 1 = a line is ready, 2 = exhausted
    public int state;
    public int start;
    // 1 for "\n" or "\r", 2 for "\r\n", -1 once the last line has been found
    public int delimiterLength;
    public int end;

    public LineIterator(String string) {
        this.string = string;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        // The previous scan reached the end without a separator, so no lines remain.
        if (this.delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        int end = this.string.length();
        int delimiter = -1;
        int index = this.start;
        while (index < this.string.length()) {
            char charAt = this.string.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
            } else {
                int next = index + 1;
                delimiter = 1;
                // A lone \r is one separator; \r followed by \n is a two-character separator, so
                // the \n does not start an empty line.
                if (charAt == '\r' && next < this.string.length() && this.string.charAt(next) == '\n') {
                    delimiter = 2;
                }
                end = index;
                break;
            }
        }
        // With no separator found, end stays at the string length and delimiter stays -1, marking
        // this as the last line.
        this.state = 1;
        this.delimiterLength = delimiter;
        this.end = end;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Assertions.throwNoSuchElement();
            return null;
        }
        // Resetting state makes the next hasNext scan again from the new start.
        this.state = 0;
        int lineEnd = this.end;
        int lineStart = this.start;
        // In "ab\r\ncd" the first line ends at 2 with delimiter 2, so the next scan starts at 4.
        this.start = this.delimiterLength + lineEnd;
        return this.string.subSequence(lineStart, lineEnd).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
