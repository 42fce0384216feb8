package unnamed;

/** The request info a signal generator is created for. */
public interface SignalRequestInfo extends android.os.IInterface {
}
