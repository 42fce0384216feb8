package unnamed;

/** A binary image of a crash report's execution (a loaded library segment). */
public abstract class SegmentRecord {
}
