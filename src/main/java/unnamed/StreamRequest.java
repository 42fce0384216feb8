package unnamed;

import android.net.Uri;

/** What to open: the URI and the byte range (length -1 reads to the end). */
public final class StreamRequest {
    public final Uri uri;
    public final long position;
    public final long length;

    /**
     * Position is the first byte to read; a length of -1 reads up to the end.
     */
    public StreamRequest(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
