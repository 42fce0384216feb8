package unnamed;

import java.io.ByteArrayOutputStream;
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
 * a CONNECT tunnel or forwards a plain HTTP request, then relays bytes both ways.
 */
public final class ProxyRunnable implements Runnable {
    private static final int CONNECT_TIMEOUT_MS = 15000;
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
        if (kind == 1) acceptLoop();
        else if (kind == 2) serve();
        else pipe();
    }

    private void acceptLoop() {
        try {
            while (controller.isRunning) {
                if (controller.selector.select(1000) == 0) continue;
                Iterator<SelectionKey> keys = controller.selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    keys.remove();
                    if (!key.isAcceptable()) continue;
                    SocketChannel channel = controller.serverChannel.accept();
                    if (channel == null) continue;
                    channel.configureBlocking(true);
                    Thread t = new Thread(new ProxyRunnable(controller, 2, channel.socket(), null, null));
                    t.setDaemon(true);
                    t.start();
                }
            }
        } catch (IOException | RuntimeException e) {
            if (controller.isRunning) controller.log(null, "Proxy server error: " + e.getMessage(), true, false);
        }
    }

    private void serve() {
        try (Socket in = client) {
            InputStream fromClient = in.getInputStream();
            OutputStream toClient = in.getOutputStream();
            String head = readHead(fromClient);
            if (head == null) return;
            String[] lines = head.split("\r\n");
            String[] request = lines[0].split(" ");
            if (request.length < 3) return;
            try (Socket out = new Socket()) {
                if (request[0].equalsIgnoreCase("CONNECT")) {
                    String[] hostPort = request[1].split(":");
                    out.connect(new InetSocketAddress(hostPort[0], hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 443), CONNECT_TIMEOUT_MS);
                    toClient.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    URI uri = new URI(request[1]);
                    int port = uri.getPort() > 0 ? uri.getPort() : 80;
                    out.connect(new InetSocketAddress(uri.getHost(), port), CONNECT_TIMEOUT_MS);
                    String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
                    if (uri.getRawQuery() != null) path += "?" + uri.getRawQuery();
                    StringBuilder forward = new StringBuilder(request[0] + " " + path + " " + request[2] + "\r\n");
                    for (int i = 1; i < lines.length; i++) {
                        if (!lines[i].regionMatches(true, 0, "Proxy-", 0, 6)) forward.append(lines[i]).append("\r\n");
                    }
                    out.getOutputStream().write(forward.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                }
                Thread upstream = new Thread(new ProxyRunnable(controller, 3, null, fromClient, out.getOutputStream()));
                upstream.setDaemon(true);
                upstream.start();
                new ProxyRunnable(controller, 3, null, out.getInputStream(), toClient).run();
            }
        } catch (Exception e) {
            controller.log(null, "Proxy request failed: " + e.getMessage(), false, false);
        }
    }

    // The request line and headers, up to the blank line; null when the client closed first.
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        while (head.size() < MAX_HEAD) {
            int b = in.read();
            if (b < 0) return null;
            head.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0D0A0D0A) return head.toString("ISO-8859-1").trim();
        }
        return null;
    }

    private void pipe() {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = source.read(buffer)) >= 0) {
                sink.write(buffer, 0, n);
                sink.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                sink.close();
            } catch (IOException ignored) {
            }
        }
    }
}
