package unnamed;

/** The ads event logger's client message: the id of the client the events are logged for. */
public final class ClearcutClient extends GeneratedMessageLite {
    private static final ClearcutClient DEFAULT_INSTANCE = new ClearcutClient();

    /**
     * Starts as "" rather than null, matching the empty default of protobuf strings.
     */
    public String id = "";

    public static ClearcutClient getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void setId(String id) {
        this.id = id;
    }
}
