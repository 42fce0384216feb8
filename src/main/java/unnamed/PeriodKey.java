package unnamed;

/** Identifies a media period within its window. */
public interface PeriodKey {
}
