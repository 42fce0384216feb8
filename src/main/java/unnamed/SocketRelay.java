package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

/** Relays bytes between a plain socket and a TLS socket until either side closes. */
public final class SocketRelay {

    /** Copies both ways; returns when both directions have ended. */
    public static void pipe(Socket plain, SSLSocket secure) {
        Thread upstream = new Thread(() -> copy(plain, secure));
        upstream.start();
        copy(secure, plain);
        try {
            upstream.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
            try {
                to.shutdownOutput();
            } catch (UnsupportedOperationException halfCloseUnsupported) {
                // A TLS socket may not half-close; closing it is how the end reaches the server.
                to.close();
            }
        } catch (IOException ignored) {
        }
    }

    public void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
