/*
 * Immutable description of an audio format; the constructor derives bytesPerFrame as the
 * encoding's bytes per sample times the channel count.
 */
package unnamed;

/** An audio format: sample rate, channel count and PCM encoding; bytesPerFrame is -1 if not PCM. */
public final class AudioFormatInfo {
    /**
     * Every field is -1, and -1 matches no encoding case, so this marker's bytesPerFrame is -1
     * too; the processors compare against it by identity.
     */
    public static final AudioFormatInfo NOT_SET = new AudioFormatInfo(-1, -1, -1);
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    public final int bytesPerFrame;

    public AudioFormatInfo(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        int bytesPerSample;
        switch (encoding) {
            case 3:
                bytesPerSample = 1;
                break;
            case 2:
            case 0x10000000:
                bytesPerSample = 2;
                break;
            case 21:
            case 0x50000000:
                bytesPerSample = 3;
                break;
            case 4:
            case 22:
            case 0x60000000:
                bytesPerSample = 4;
                break;
            default:
                bytesPerSample = -1;
        }
        // For example, an encoding of 2 bytes per sample with 2 channels gives 4 bytes per frame,
        // while an unlisted encoding keeps -1 for any channel count.
        this.bytesPerFrame = bytesPerSample == -1 ? -1 : bytesPerSample * channelCount;
    }

    @Override
    public final String toString() {
        return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + "]";
    }
}
