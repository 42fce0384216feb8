package unnamed;

/** Audio arithmetic of the audio processors. */
public final class AudioUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static long framesToDurationUs(int sampleRate, long frames) {
        // Multiplies before dividing to keep precision: 22050 frames at 44100 Hz is 500000 us. A
        // sampleRate of 0 throws ArithmeticException.
        return frames * 1_000_000L / sampleRate;
    }

    /** Whether the encoding is a linear PCM encoding the processors handle. */
    public static boolean isSupportedEncoding(int encoding) {
        return new AudioFormatInfo(0, 1, encoding).bytesPerFrame != -1;
    }
}
