/*
 * Holds a TLS forwarder's fixed server host, remote port and local port, plus shared state: a
 * listening socket, a running flag, the tracked open sockets and a cached thread pool.
 * openUpstream dials and verifies the TLS side, relay copies one direction, and closeQuietly
 * untracks and closes a socket.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/** Local TCP listener whose connections are each relayed through a TLS connection to a server. */
public final class SslTunnel {
    public final String host;
    public final int remotePort;
    public final int port;
    public ServerSocket serverSocket;
    public final AtomicBoolean running = new AtomicBoolean(true);
    public final Set<Socket> openSockets = ConcurrentHashMap.newKeySet();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public SslTunnel(String host, int remotePort, int port) {
        this.host = host;
        this.remotePort = remotePort;
        this.port = port;
    }

    public SSLSocket openUpstream() throws IOException {
        SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(host, remotePort);
        socket.setTcpNoDelay(true);
        SSLParameters params = socket.getSSLParameters();
        // HTTPS endpoint identification makes the handshake check that the certificate names host,
        // not just that it is trusted.
        params.setEndpointIdentificationAlgorithm("HTTPS");
        socket.setSSLParameters(params);
        // Handshaking here surfaces TLS failures as an IOException from this method, not at the
        // first read or write.
        socket.startHandshake();
        return socket;
    }

    /** Copies from one socket to the other until the input ends. */
    public static void relay(Socket from, Socket to) throws IOException {
        InputStream in = from.getInputStream();
        OutputStream out = to.getOutputStream();
        byte[] buffer = new byte[16384];
        int n;
        // read returns -1 only at end of stream; flushing each chunk keeps small messages from
        // waiting in a buffer.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            out.flush();
        }
    }

    public void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        // Removed before closing, so the set drops the socket even if close throws.
        openSockets.remove(socket);
        try {
            socket.close();
        } catch (IOException e) {
        }
    }
}
