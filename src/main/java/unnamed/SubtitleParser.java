package unnamed;

/** Decodes one WebVTT-in-MP4 sample (data from offset, length bytes) into cues for output. */
public interface SubtitleParser {
    /**
     * Reads only data[offset, offset + length) and adds each decoded cue to output.
     */
    void parseWebvttSample(int offset, int length, CueSink output, byte[] data);
}
