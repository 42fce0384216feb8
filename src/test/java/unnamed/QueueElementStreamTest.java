/*
 * Checks that QueueElementStream reads an element whose data runs past the end of the file by
 * continuing after the file header. It stops exactly at the element's length and returns -1 after
 * that.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QueueElementStreamTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anElementNearTheEndWrapsPastTheHeaderAndStopsAtItsLength() throws Exception {
        File file = folder.newFile();
        byte[] content = new byte[32];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.write(content);
            // Length header at 26..29, data at 30, 31, then after the 16-byte file header.
            QueueElementStream in = new QueueElementStream(new QueueFile(raf), new QueueElement(26, 6));
            byte[] buffer = new byte[10];
            assertEquals(4, in.read(buffer, 0, 4));
            assertArrayEquals(new byte[]{30, 31, 16, 17}, Arrays.copyOf(buffer, 4));
            assertEquals(18, in.read());
            // Only one of the eight requested bytes remains, so the read is cut short at the
            // element's end.
            assertEquals(1, in.read(buffer, 2, 8));
            assertEquals(19, buffer[2]);
            assertEquals(-1, in.read());
            assertEquals(-1, in.read(buffer, 0, 1));
            // Offset 8 plus length 4 overruns the 10-byte buffer, and that is refused even though
            // the element is already exhausted.
            assertThrows(ArrayIndexOutOfBoundsException.class, () -> in.read(buffer, 8, 4));
        }
    }
}
