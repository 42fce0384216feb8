package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzhj;
import com.google.android.gms.internal.ads.zzhx;

import java.io.IOException;
import java.util.Map;

/** A source of bytes: opened for a request, read in chunks, then finished. */
public interface StreamSource {
    /**
     * Listeners are told of the transfers made through this source.
     */
    void addListener(StreamListener listener);

    /** The URI being read, or null when not open. */
    Uri getUri();

    /**
     * The headers of the open response.
     */
    Map getResponseHeaders();

    /** Opens the request; answers the number of bytes that can be read, or -1 if unknown. */
    long open(StreamRequest request) throws zzhj;

    /** Reads up to length bytes into buffer at offset; -1 at the end of the stream. */
    int read(int offset, int length, byte[] buffer) throws IOException;

    /**
     * Ends the read started by open; a failure comes out as the declared exception.
     */
    void finish() throws zzhx;
}
