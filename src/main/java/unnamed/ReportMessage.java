/*
 * A message type with a header and a body; its static block creates a default instance and
 * registers it through rz5.k. Its f dispatches on an operation number: 1 returns byte 1, 3 a t16
 * over the default instance, 4 a fresh instance, 5 a DefaultInstanceBuilder and 6 the default
 * instance. Any other number throws NullPointerException.
 */
package unnamed;

public final class ReportMessage extends rz5 {
    private static final ReportMessage DEFAULT_INSTANCE;

    private int bitField0;

    private MessageHeader header;

    private MessageBody body;

    @Override
    public final Object f(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new t16(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "",});
            case 4:
                return new ReportMessage();
            case 5:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ReportMessage defaultInstance = new ReportMessage();
        DEFAULT_INSTANCE = defaultInstance;
        rz5.k(ReportMessage.class, defaultInstance);
    }
}
