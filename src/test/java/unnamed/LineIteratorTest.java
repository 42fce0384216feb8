/*
 * Checks how LineIterator splits text. \r\n, \n and \r each end a line, text ending in a break
 * yields a trailing empty line, and empty text yields one empty line. next after the last line
 * throws NoSuchElementException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class LineIteratorTest {
    private static List<Object> lines(String text) {
        List<Object> lines = new ArrayList<>();
        new LineIterator(text).forEachRemaining(lines::add);
        return lines;
    }

    @Test
    public void splitsOnEveryLineBreakKindAndKeepsTheEmptyLastLine() {
        // \n followed by \r counts as two breaks, not one pair, which gives the empty line between
        // b and c.
        assertEquals(List.of("a", "b", "", "c"), lines("a\r\nb\n\rc"));
        assertEquals(List.of("x", ""), lines("x\n"));
        assertEquals(List.of(""), lines(""));

        LineIterator done = new LineIterator("only");
        assertEquals("only", done.next());
        assertFalse(done.hasNext());
        assertThrows(NoSuchElementException.class, done::next);
    }
}
