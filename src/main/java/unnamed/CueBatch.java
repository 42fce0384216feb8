package unnamed;

import java.util.List;

/** The cues of one subtitle sample, with its start time and duration in microseconds. */
public final class CueBatch {
    public final List<SubtitleCue> cues;
    public final long startTimeUs;
    /**
     * The batch ends at startTimeUs plus durationUs; for example, 1000000 + 500000 ends at 1.5 s.
     */
    public final long durationUs;

    public CueBatch(List<SubtitleCue> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
