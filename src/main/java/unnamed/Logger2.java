package unnamed;

/** Logs the events of an ads component. */
public interface Logger2 {
}
