package unnamed;

/** The source of the device info a ping carries. */
public interface InfoSource {
}
