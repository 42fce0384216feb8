/*
 * Reads one element's bytes out of a QueueFile as an InputStream. The element's data starts 4
 * bytes past its recorded start. Position is passed through wrapPosition after each read, so reads
 * continue across the ring's end. Remaining counts the bytes still unread, and the stream ends
 * when it reaches zero.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class QueueElementStream extends InputStream
  {

    public final QueueFile queueFile;
    public int position;
    public int remaining;

    public QueueElementStream(QueueFile file, QueueElement element)
      {
        super();
        queueFile = file;
        position = file.wrapPosition(element.start + 4);
        remaining = element.length;
      }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException
      {
        if (buffer != null) {
            int bufferLength = buffer.length;
            // One test rejects a negative offset or count; with a 10-byte buffer, offset 4 and
            // count 8 fail because only 6 slots are left.
            if ((offset | count) < 0 || count > bufferLength - offset) {
                throw new ArrayIndexOutOfBoundsException();
            }
            int available = this.remaining;
            if (available > 0) {
                // Count is clamped to what is left: with 3 bytes remaining, a request for 8
                // returns 3 and the next call returns -1.
                if (count > available) {
                    count = available;
                }
                int start = this.position;
                queueFile.ringRead(start, offset, count, buffer);
                this.position = queueFile.wrapPosition(this.position + count);
                this.remaining -= count;
                return count;
            }
            return -1;
        }
        ErrorLog.nullArgument("buffer");
        return 0;
      }

    @Override
    public final int read() throws IOException
      {
        QueueFile file = this.queueFile;
        if (this.remaining == 0) return -1;
        else
          {
            file.raf.seek(this.position);
            int first = file.raf.read();
            this.position = queueFile.wrapPosition(this.position + 1);
            this.remaining -= 1;  
            return first;
          }
        }
      }
