package unnamed;

import com.google.android.gms.internal.ads.zzcn;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base of the audio processors: keeps the input and output formats (a new format takes effect at
 * the next flush) and the output buffer that queueInput fills and getOutput hands out.
 */
public abstract class BaseAudioProcessor {
    /**
     * A zero-capacity buffer that marks "no output". Code checks for it by identity.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
    public AudioFormatInfo pendingInputFormat = AudioFormatInfo.NOT_SET;
    public AudioFormatInfo pendingOutputFormat = AudioFormatInfo.NOT_SET;
    public AudioFormatInfo inputFormat = AudioFormatInfo.NOT_SET;
    public AudioFormatInfo outputFormat = AudioFormatInfo.NOT_SET;
    private ByteBuffer buffer = EMPTY_BUFFER;
    private ByteBuffer outputBuffer = EMPTY_BUFFER;
    private boolean inputEnded;

    /** Returns the output format, or NOT_SET when this processor would pass input through. */
    public final AudioFormatInfo configureInput(AudioFormatInfo format) throws zzcn {
        pendingInputFormat = format;
        pendingOutputFormat = onConfigure(format);
        // isActive reads the pending format, so it reflects the latest configure, not the format
        // in effect since the last flush.
        return isActive() ? pendingOutputFormat : AudioFormatInfo.NOT_SET;
    }

    public boolean isActive() {
        // An identity check: onConfigure must return the NOT_SET instance itself to pass input
        // through.
        return pendingOutputFormat != AudioFormatInfo.NOT_SET;
    }

    public abstract void queueInput(ByteBuffer input);

    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    public ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        // Output is handed out once. Later calls return EMPTY_BUFFER until replaceOutputBuffer
        // runs again.
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    public boolean isEnded() {
        // Ended only after queueEndOfStream and after the last output has been taken.
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    /** The duration that playing durationUs of input gives after this processor. */
    public long getDurationAfterTrim(long durationUs) {
        return durationUs;
    }

    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        // The formats from configureInput take effect only here.
        inputFormat = pendingInputFormat;
        outputFormat = pendingOutputFormat;
        onFlush();
    }

    public final void reset() {
        // flush runs first so that onFlush still sees the pending formats, before reset clears
        // them.
        flush();
        // Dropping the reused buffer makes the next replaceOutputBuffer allocate afresh.
        buffer = EMPTY_BUFFER;
        pendingInputFormat = AudioFormatInfo.NOT_SET;
        pendingOutputFormat = AudioFormatInfo.NOT_SET;
        inputFormat = AudioFormatInfo.NOT_SET;
        outputFormat = AudioFormatInfo.NOT_SET;
        onReset();
    }

    /** Returns a cleared buffer of at least size bytes that becomes the next output. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        // Capacity only grows. A 4096-byte buffer asked for 1024 is reused with its limit at 4096,
        // so the caller sets the limit.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            // clear resets position and limit but does not zero the old bytes.
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }

    /** Returns the output format for the input format, or NOT_SET to pass input through. */
    public AudioFormatInfo onConfigure(AudioFormatInfo format) throws zzcn {
        return AudioFormatInfo.NOT_SET;
    }

    public void onQueueEndOfStream() {
    }

    public void onFlush() {
    }

    public void onReset() {
    }
}
