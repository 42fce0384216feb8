package unnamed;

/** The extra settings of an ad request. */
public interface ExtraInfo {
}
