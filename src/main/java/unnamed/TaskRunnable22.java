/*
 * Runs SslTunnel.relay from one socket to the other and, however that ends, closes both sockets
 * through the tunnel.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

/** Relays one direction of a tunnel connection, closing both ends when it stops. */
public final class TaskRunnable22 implements Runnable {
    public final SslTunnel tunnel;
    public final Socket from;
    public final Socket to;
    public final int kind;

    public TaskRunnable22(SslTunnel tunnel, Socket from, Socket to, int kind) {
        this.tunnel = tunnel;
        this.from = from;
        this.to = to;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            SslTunnel.relay(from, to);
        } catch (IOException e) {
        } finally {
            // Reached after a normal end or a swallowed IOException, so both sockets are closed
            // either way.
            tunnel.closeQuietly(from);
            tunnel.closeQuietly(to);
        }
    }
}
