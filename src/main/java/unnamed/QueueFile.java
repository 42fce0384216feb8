package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/** A file of queued elements kept as a ring buffer after a 16-byte header. */
public final class QueueFile {
    public static final int HEADER_LENGTH = 16;
    public final RandomAccessFile raf;
    public final int fileLength;

    public QueueFile(RandomAccessFile raf) throws IOException {
        this.raf = raf;
        // Read once; a file that grows later is not seen by wrapPosition or ringRead.
        this.fileLength = (int) raf.length();
    }

    /** Positions past the end of the file wrap round to just after its header. */
    public int wrapPosition(int position) {
        // Example: in a 100-byte file, position 105 wraps to 16 + 105 - 100 = 21.
        return position < fileLength ? position : HEADER_LENGTH + position - fileLength;
    }

    /** Reads count bytes from position into buffer at offset, wrapping round the end of the file. */
    public void ringRead(int position, int offset, int count, byte[] buffer) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            raf.seek(position);
            raf.readFully(buffer, offset, count);
        } else {
            // Reads up to the end of the file, then the rest from just after the header; e.g. file
            // 100, position 90, count 20: 10 bytes at 90, then 10 at 16.
            int beforeEof = fileLength - position;
            raf.seek(position);
            raf.readFully(buffer, offset, beforeEof);
            raf.seek(HEADER_LENGTH);
            raf.readFully(buffer, offset + beforeEof, count - beforeEof);
        }
    }
}
