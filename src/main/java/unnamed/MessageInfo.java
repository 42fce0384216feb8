package unnamed;

/** A message type's schema as its dynamic method gives it: default instance, info string, field objects. */
public class MessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    /**
     * The array is kept as passed, not copied, so callers must not change it afterwards.
     */
    public final Object[] objects;

    public MessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
