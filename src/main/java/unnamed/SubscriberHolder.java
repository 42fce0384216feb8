package unnamed;

/** What a subscription fetches its value from. */
public interface SubscriberHolder {
    /**
     * May throw; the exception reaches whoever calls the request.
     */
    Object fetch() throws Exception;
}
