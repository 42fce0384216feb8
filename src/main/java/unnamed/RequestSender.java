package unnamed;

import java.util.Map;

/** Sends a request to url with its payload; headers and tag may be null. */
public interface RequestSender {
    /**
     * headers and tag may be null.
     */
    void send(String url, Payload payload, Map<String, String> headers, Object tag);
}
