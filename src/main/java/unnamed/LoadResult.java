package unnamed;

/** Result of a load: the response received. */
public final class LoadResult {
    /** A load response and its payload. */
    public static final class Response {
        /**
         * The payload's type is left open; a reader casts it to what it expects.
         */
        public final Object payload;

        public Response(Object payload) {
            this.payload = payload;
        }
    }

    public final Response response;

    public LoadResult(Response response) {
        this.response = response;
    }
}
