package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * The proxy server's work. Kind 1 accepts clients on the controller's selector until the server
 * stops; each client gets its own thread (kind 2), which reads the request head and either opens
 * a CONNECT tunnel and relays bytes both ways, or forwards each plain HTTP request on the connection
 * to the host it names, with a thread (kind 3) relaying that host's answers back.
 */
public final class ProxyRunnable implements Runnable {
    /**
     * Limit for connecting to the target host, in milliseconds.
     */
    private static final int CONNECT_TIMEOUT_MS = 15000;
    /**
     * A request head longer than 16384 bytes is treated like a closed connection and ends the
     * client.
     */
    private static final int MAX_HEAD = 16384;

    public final ProxyController controller;
    public final int kind;
    private final Socket client;
    private final InputStream source;
    private final OutputStream sink;

    public ProxyRunnable(ProxyController controller, int kind) {
        this(controller, kind, null, null, null);
    }

    private ProxyRunnable(ProxyController controller, int kind, Socket client, InputStream source, OutputStream sink) {
        this.controller = controller;
        this.kind = kind;
        this.client = client;
        this.source = source;
        this.sink = sink;
    }

    @Override
    public void run() {
        // Kind 3, and any other kind, copies source to sink.
        if (kind == 1) acceptLoop();
        else if (kind == 2) serve();
        else pipe();
    }

    private void acceptLoop() {
        try {
            while (controller.isRunning) {
                // The one-second timeout makes the loop check isRunning at least once a second.
                if (controller.selector.select(1000) == 0) continue;
                Iterator<SelectionKey> keys = controller.selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    // The selector never clears its selected set itself; without the remove, a
                    // handled key would come back on the next pass.
                    keys.remove();
                    if (!key.isAcceptable()) continue;
                    SocketChannel channel = controller.serverChannel.accept();
                    // A non-blocking accept returns null when no connection is waiting.
                    if (channel == null) continue;
                    // The client thread reads the socket's streams, and those need a blocking
                    // channel.
                    channel.configureBlocking(true);
                    Thread t = new Thread(new ProxyRunnable(controller, 2, channel.socket(), null, null));
                    // Daemon threads do not keep the process alive.
                    t.setDaemon(true);
                    t.start();
                }
            }
        } catch (IOException | RuntimeException e) {
            // Closing the selector in stop() throws here. That case is not logged because
            // isRunning is already false.
            if (controller.isRunning) controller.log(null, "Proxy server error: " + e.getMessage(), true, false);
        }
    }

    private void serve() {
        // Added before the running check, so a stop() after this point closes the socket, and one
        // before it is caught by the check.
        controller.connections.add(client);
        Socket out = null;
        try (Socket in = client) {
            if (!controller.isRunning) return;
            InputStream fromClient = in.getInputStream();
            OutputStream toClient = in.getOutputStream();
            String target = null;
            for (String head; (head = readHead(fromClient, -1)) != null; ) {
                // The trim drops the head's closing blank line, so the last header is the last
                // element.
                String[] lines = head.trim().split("\r\n");
                String[] request = lines[0].split(" ");
                // A request line without a method, target and version ends the connection.
                if (request.length < 3) return;
                boolean connect = request[0].equalsIgnoreCase("CONNECT");
                // A CONNECT target is "host:port" with no scheme. The "//" prefix makes URI read
                // it as the authority: "//a.com:443" gives host a.com, port 443.
                URI uri = new URI(connect ? "//" + request[1] : request[1]);
                // With no port given, CONNECT uses 443 and plain HTTP uses 80.
                int port = uri.getPort() > 0 ? uri.getPort() : connect ? 443 : 80;
                // target is the host:port of the open upstream. Plain requests to that same host
                // reuse it.
                if (connect || !(uri.getHost() + ":" + port).equals(target)) {
                    // A request to another host, or a tunnel, gets its own upstream; closing the old one leaves the client open.
                    if (out != null) out.close();
                    out = new Socket();
                    out.connect(new InetSocketAddress(uri.getHost(), port), CONNECT_TIMEOUT_MS);
                    target = uri.getHost() + ":" + port;
                    // The 200 reply goes out before the relay thread starts, so it comes before
                    // any upstream bytes.
                    if (connect) toClient.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    // This thread sends the host's bytes to the client until the upstream closes.
                    Thread downstream = new Thread(new ProxyRunnable(controller, 3, out, out.getInputStream(), toClient));
                    downstream.setDaemon(true);
                    downstream.start();
                }
                if (connect) {
                    // For a tunnel, this thread copies client bytes to the host until the client
                    // closes. Then the connection is done.
                    new ProxyRunnable(controller, 3, null, fromClient, out.getOutputStream()).run();
                    return;
                }
                String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
                if (uri.getRawQuery() != null) path += "?" + uri.getRawQuery();
                StringBuilder forward = new StringBuilder(request[0] + " " + path + " " + request[2] + "\r\n");
                long length = 0;
                for (int i = 1; i < lines.length; i++) {
                    // Proxy- headers are meant for this proxy and are not sent on to the host.
                    if (!lines[i].regionMatches(true, 0, "Proxy-", 0, 6)) forward.append(lines[i]).append("\r\n");
                    // The length >= 0 test means a chunked header wins over Content-Length in
                    // either order.
                    if (lines[i].regionMatches(true, 0, "Content-Length:", 0, 15) && length >= 0) length = Long.parseLong(lines[i].substring(15).trim());
                    // -1 marks a chunked body. With neither header the length stays 0, so no body
                    // is read.
                    if (lines[i].regionMatches(true, 0, "Transfer-Encoding:", 0, 18) && lines[i].toLowerCase().contains("chunked")) length = -1;
                }
                // The head ends with the blank line. The body, if any, follows it.
                out.getOutputStream().write(forward.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                // The body goes along too, so that the next request's head is read where it starts.
                if (length < 0) copyChunked(fromClient, out.getOutputStream());
                else copy(fromClient, out.getOutputStream(), length);
            }
        } catch (Exception e) {
            controller.log(null, "Proxy request failed: " + e.getMessage(), false, false);
        } finally {
            // Removed in every case, so stop() does not close a socket that is already finished.
            controller.connections.remove(client);
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Length bytes of a request body.
    private static void copy(InputStream in, OutputStream out, long length) throws IOException {
        byte[] buffer = new byte[8192];
        // A length of 0 copies nothing.
        for (int n; length > 0; length -= n) {
            // A client that closes before the full length throws EOFException, which ends serve().
            if ((n = in.read(buffer, 0, (int) Math.min(buffer.length, length))) < 0) throw new EOFException();
            out.write(buffer, 0, n);
        }
    }

    // A chunked request body: its chunks up to the last one (size 0), then its trailers up to the blank line.
    private static void copyChunked(InputStream in, OutputStream out) throws IOException {
        // Size starts at 1 to enter the loop. The zero-size last chunk ends it.
        for (long size = 1; size > 0; ) {
            String line = readHead(in, 0xFFFF);
            if (line == null) throw new EOFException();
            // The size is hex and may be followed by ";ext": "1a;x\r\n" is 26 bytes.
            size = Long.parseLong(line.split(";")[0].trim(), 16);
            out.write(line.getBytes(StandardCharsets.ISO_8859_1));
            // The size covers only the data, so 2 more are copied for the CRLF after it. The last
            // chunk has no data, and its trailers follow.
            copy(in, out, size > 0 ? size + 2 : 0);
        }
        String line;
        // The trailer lines are copied up to and including the bare "\r\n".
        do {
            if ((line = readHead(in, 0xFFFF)) == null) throw new EOFException();
            out.write(line.getBytes(StandardCharsets.ISO_8859_1));
        } while (!line.equals("\r\n"));
    }

    // The request line and headers up to the blank line (end -1), or one line (end 0xFFFF), with
    // their line ends; null when the client closed first.
    private static String readHead(InputStream in, int end) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        // last4 holds the last four bytes read. The shift pushes older bytes out of the int.
        int last4 = 0;
        // Reaching MAX_HEAD without a match returns null, the same as a closed connection.
        while (head.size() < MAX_HEAD) {
            int b = in.read();
            if (b < 0) return null;
            head.write(b);
            last4 = (last4 << 8) | b;
            // With end -1 all four bytes must be CR LF CR LF. With end 0xFFFF only the last two
            // are compared, against 0x0D0A, so one line ending in CRLF is enough.
            if ((last4 & end) == (0x0D0A0D0A & end)) return head.toString("ISO-8859-1");
        }
        return null;
    }

    private void pipe() {
        byte[] buffer = new byte[8192];
        try {
            int n;
            // Only the end of the stream or an IOException ends the relay.
            while ((n = source.read(buffer)) >= 0) {
                sink.write(buffer, 0, n);
                // Flushed on every read, so interactive data such as tunnelled TLS is not held
                // back.
                sink.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                // Not when the proxy closed this relay's upstream (client) itself.
                if (client == null || !client.isClosed()) sink.close();
            } catch (IOException ignored) {
            }
        }
    }
}
