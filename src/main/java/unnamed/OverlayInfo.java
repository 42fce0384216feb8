package unnamed;

/** Information about an ad overlay. */
public interface OverlayInfo {
}
