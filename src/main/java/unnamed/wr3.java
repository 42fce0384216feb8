package unnamed;

import java.util.ArrayList;
import java.util.List;

// Reports an ad's events: r the ad's config, t the response it came in; M1 dispatches an event
public final class wr3 {
    public final vd4 r;
    public final Response t;
    /**
     * Events are kept in dispatch order, under this object's lock.
     */
    private final List<am3> dispatched = new ArrayList<>();

    public wr3(vd4 config, Response response) {
        // r and the server's q are separate references and may hold different configs.
        this.r = config;
        this.t = response;
    }

    // An ad response: a the server's part
    public static final class Response {
        public final Server a;

        public Response(Server server) {
            this.a = server;
        }
    }

    // The server's part of a response: q the config it gave
    public static final class Server {
        public final vd4 q;

        public Server(vd4 config) {
            this.q = config;
        }
    }

    public synchronized void M1(am3 event) {
        dispatched.add(event);
    }
}
