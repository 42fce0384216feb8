/*
 * Four separate singleton instances. The class adds no state, so they differ only by identity and
 * must be compared with ==.
 */
package unnamed;

public final class PhaseMarker extends DescriptorKind {
    public static final PhaseMarker FIRST_INSTANCE = new PhaseMarker();
    public static final PhaseMarker SECOND_INSTANCE = new PhaseMarker();
    public static final PhaseMarker THIRD_INSTANCE = new PhaseMarker();
    public static final PhaseMarker FOURTH_INSTANCE = new PhaseMarker();
}
