package unnamed;

import com.google.android.gms.internal.ads.zzcn;

import java.nio.ByteBuffer;

/**
 * A {@link BaseAudioProcessor} that trims a set number of frames from the start and end of the stream
 */
public final class TrimmingAudioProcessor extends BaseAudioProcessor {

    public int trimStartFrames;
    public int trimEndFrames;
    public boolean active;
    public int remainingSkip;
    public int bufferedBytes;
    public byte[] paddingBuffer;
    public long trimmedFrameCount;

    @Override
    public ByteBuffer getOutput() {
        if (super.isEnded() && bufferedBytes > 0) {
            // The stream has ended, so output the bytes still held in paddingBuffer.
            replaceOutputBuffer(bufferedBytes).put(paddingBuffer, 0, bufferedBytes).flip();
            bufferedBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        int bytesToOutput;

        // Trim any bytes from the input buffer from the start of the stream.
        if (remaining != 0) {
            int bytesToSkip = Math.min(remaining, remainingSkip);
            trimmedFrameCount += bytesToSkip / inputFormat.bytesPerFrame;
            remainingSkip -= bytesToSkip;
            inputBuffer.position(position + bytesToSkip);

            if (remainingSkip <= 0) {
                int trimmedBytes = remaining - bytesToSkip;
                // All frames to be trimmed have been trimmed. Fill the buffer with enough bytes to check
                // whether the remaining data contains any trailing frames that should be trimmed.
                int bytesToBuffer = bufferedBytes + trimmedBytes - paddingBuffer.length;
                ByteBuffer buffer = replaceOutputBuffer(bytesToBuffer);

                // Output any bytes already in the padding buffer that are known to be wanted.
                bytesToOutput = Math.max(0, Math.min(bytesToBuffer, bufferedBytes));
                buffer.put(paddingBuffer, 0, bytesToOutput);

                int bytesToCopy = Math.max(0, Math.min(bytesToBuffer - bytesToOutput, trimmedBytes));
                inputBuffer.limit(inputBuffer.position() + bytesToCopy);
                buffer.put(inputBuffer);

                inputBuffer.limit(limit);
                int bytesLeft = trimmedBytes - bytesToCopy;
                bufferedBytes -= bytesToOutput;
                System.arraycopy(paddingBuffer, bytesToOutput, paddingBuffer, 0, bufferedBytes);
                inputBuffer.get(paddingBuffer, bufferedBytes, bytesLeft);
                bufferedBytes += bytesLeft;
                buffer.flip();
            }
        }
    }

    @Override
    public boolean isEnded() {
        return super.isEnded() && bufferedBytes == 0;
    }

    @Override
    public long getDurationAfterTrim(long playedPeriodUs) {
        int trimmedFrames = trimEndFrames + trimStartFrames;
        long adjustedDurationUs = Math.max(0, playedPeriodUs - AudioUtil.framesToDurationUs(inputFormat.sampleRate, trimmedFrames));
        return adjustedDurationUs;
    }

    @Override
    public AudioFormatInfo onConfigure(AudioFormatInfo inputAudioFormat) throws zzcn {
        if (!AudioUtil.isSupportedEncoding(inputAudioFormat.encoding)) {
            throw new zzcn("Unhandled input format:", inputAudioFormat);
        }
        active = true;
        return (trimStartFrames != 0 || trimEndFrames != 0)
                ? inputAudioFormat : AudioFormatInfo.NOT_SET;
    }

    @Override
    public void onQueueEndOfStream() {
        if (active) {
            if (bufferedBytes > 0) {
                trimmedFrameCount += (long) bufferedBytes / inputFormat.bytesPerFrame;
            }
            bufferedBytes = 0;
        }
    }

    @Override
    public void onFlush() {
        if (active) {
            active = false;
            paddingBuffer = new byte[trimEndFrames * inputFormat.bytesPerFrame];
            remainingSkip = trimStartFrames * inputFormat.bytesPerFrame;
        }
        bufferedBytes = 0;
    }

    @Override
    public void onReset() {
        paddingBuffer = AudioUtil.EMPTY_BYTES;
    }
}
