package unnamed;

/** The context of one ad request: the server response it is being rendered from. */
public final class AdRequestContext {

    /** The parts of the server response a renderer reads. */
    public static final class Response {
        public final Object serverInfo;

        public Response(Object serverInfo) {
            this.serverInfo = serverInfo;
        }
    }

    public final Response response;

    /**
     * Holds the response as given; nothing here reads its server info.
     */
    public AdRequestContext(Response response) {
        this.response = response;
    }
}
