// Stand-in for the openvpn process and the device's tun interface: it takes the configuration the
// service hands it, walks through the core's events, logs the lines and counts bytes the way the
// core reports them, until it is told to stop. It opens no socket and moves no packets; the byte
// counts are those of its own handshake and keepalive traffic.
package stubs.openvpn;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OpenVpnProcess {

    /** What the core reports: log lines, named events and the byte counters. */
    public interface Callback {
        void onLog(String line);

        void onEvent(String name, String info, boolean error);

        void onTraffic(long bytesIn, long bytesOut);
    }

    /** Bytes of one keepalive exchange, counted once a second in each direction. */
    public static final int KEEPALIVE_BYTES = 41;
    /** Bytes a connect's TLS handshake and pushed options take in and out. */
    public static final int HANDSHAKE_IN_BYTES = 5120;
    public static final int HANDSHAKE_OUT_BYTES = 2048;
    /**
     * Fixed, unlike OpenVPN, which takes the address the server pushes.
     */
    public static final String ASSIGNED_IP = "10.8.0.2";

    private static final Pattern REMOTE = Pattern.compile("(?m)^\\s*remote[ \\t]+(\\S+)(?:[ \\t]+(\\d+))?(?:[ \\t]+(\\S+))?");
    private static final Pattern PROTO = Pattern.compile("(?m)^\\s*proto[ \\t]+(\\S+)");

    public final String host;
    public final String port;
    public final String proto;
    private final String username;
    private final Callback callback;
    private final BlockingQueue<String[]> commands = new LinkedBlockingQueue<>();
    private final Thread thread;
    private long bytesIn;
    private long bytesOut;

    /** Rejects a configuration without a remote line, as the core does. */
    public OpenVpnProcess(String config, String username, String password, Callback callback) {
        // Only the first remote is used; OpenVPN tries later remote lines when one fails.
        Matcher remote = REMOTE.matcher(config == null ? "" : config);
        if (!remote.find()) {
            throw new IllegalArgumentException("option_error: remote option not specified");
        }
        Matcher proto = PROTO.matcher(config);
        this.host = remote.group(1);
        this.port = remote.group(2) != null ? remote.group(2) : "1194";
        String p = remote.group(3) != null ? remote.group(3) : proto.find() ? proto.group(1) : "udp";
        this.proto = p.toUpperCase().startsWith("TCP") ? "TCP" : "UDP";
        // The password is ignored; OpenVPN sends it to the server for user/password
        // authentication.
        this.username = username == null ? "" : username;
        this.callback = callback;
        this.thread = new Thread(this::run, "openvpn");
    }

    public void start() {
        thread.start();
    }

    public void pause(String reason) {
        commands.add(new String[]{"pause", reason});
    }

    public void resume() {
        commands.add(new String[]{"resume"});
    }

    public void reconnect(int seconds) {
        commands.add(new String[]{"reconnect", String.valueOf(seconds)});
    }

    public void stop() {
        commands.add(new String[]{"stop"});
    }

    private void event(String name, String info) {
        callback.onEvent(name, info, false);
    }

    private void connect() {
        event("RESOLVE", "");
        event("WAIT", "");
        callback.onLog("Contacting " + host + ":" + port + " via " + proto);
        event("CONNECTING", "");
        event("GET_CONFIG", "");
        event("ASSIGN_IP", "");
        bytesIn += HANDSHAKE_IN_BYTES;
        bytesOut += HANDSHAKE_OUT_BYTES;
        callback.onTraffic(bytesIn, bytesOut);
        event("CONNECTED", username + "@" + host + ":" + port + " (" + ASSIGNED_IP + ") via /" + proto + "v4 on tun/"
                + ASSIGNED_IP + "/");
    }

    private void run() {
        event("CORE_THREAD_ACTIVE", "");
        connect();
        boolean paused = false;
        try {
            while (true) {
                String[] command = commands.poll(1, TimeUnit.SECONDS);
                if (command == null) {
                    if (!paused) {
                        bytesIn += KEEPALIVE_BYTES;
                        bytesOut += KEEPALIVE_BYTES;
                        callback.onTraffic(bytesIn, bytesOut);
                    }
                    continue;
                }
                switch (command[0]) {
                    case "pause" -> {
                        paused = true;
                        event("PAUSE", command[1]);
                    }
                    case "resume" -> {
                        if (paused) {
                            paused = false;
                            event("RESUME", "");
                            connect();
                        }
                    }
                    case "reconnect" -> {
                        paused = false;
                        event("RECONNECTING", "");
                        Thread.sleep(Integer.parseInt(command[1]) * 1000L);
                        connect();
                    }
                    default -> {
                        event("DISCONNECTED", "");
                        event("CORE_THREAD_INACTIVE", "");
                        return;
                    }
                }
            }
        } catch (InterruptedException e) {
            event("DISCONNECTED", "");
            event("CORE_THREAD_INACTIVE", "");
        }
    }
}
