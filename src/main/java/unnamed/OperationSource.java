/*
 * Wraps a stream source so that finishing it also ends an Operation. Each stream call is passed
 * straight to upstream, and only finish adds behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzhj;
import com.google.android.gms.internal.ads.zzhx;

import java.io.IOException;
import java.util.Map;

/** A stream source read under an operation: reads go to the upstream source, and finishing ends the operation. */
public final class OperationSource implements StreamSource {
    public final Context context;
    public final StreamSource upstream;
    public final String name;
    public final int mode;
    public final ContextHolder holder;
    /**
     * Ended when this source finishes; the tasks registered with the operation run at that point.
     */
    public final Operation operation;

    public OperationSource(Context context, StreamSource upstream, String name, int mode, ContextHolder holder, Operation operation) {
        this.context = context;
        this.upstream = upstream;
        this.name = name;
        this.mode = mode;
        this.holder = holder;
        this.operation = operation;
    }

    @Override
    public void addListener(StreamListener listener) {
        upstream.addListener(listener);
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public long open(StreamRequest request) throws zzhj {
        return upstream.open(request);
    }

    @Override
    public int read(int offset, int length, byte[] buffer) throws IOException {
        return upstream.read(offset, length, buffer);
    }

    @Override
    public void finish() throws zzhx {
        // end() sits in finally, so the operation's tasks run even when upstream.finish() throws
        // zzhx. end() returns early on a second call, so a repeated finish does not rerun them.
        try {
            upstream.finish();
        } finally {
            operation.end();
        }
    }
}
