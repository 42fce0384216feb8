/*
 * Checks that TrimmingAudioProcessor drops a fixed number of frames at the start of a stream and
 * holds the last frames back until it knows how the stream ends. Each processor trims 2 frames at
 * the start and 1 at the end, and gets two buffers of three numbered frames. Its output is read
 * back as frame numbers. The two endings differ only in whether a new input configuration is set
 * before queueEndOfStream.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;

public class TrimmingAudioProcessorTest {
    private static final AudioFormatInfo MONO_16_BIT = new AudioFormatInfo(1000, 1, 2);

    // 16-bit frames whose low byte is the frame's number.
    private static ByteBuffer frames(int from, int to) {
        ByteBuffer buffer = ByteBuffer.allocate((to - from) * 2);
        for (int i = from; i < to; i++) {
            buffer.put((byte) i).put((byte) 0);
        }
        buffer.flip();
        return buffer;
    }

    private static int[] frameNumbers(ByteBuffer output) {
        int[] numbers = new int[output.remaining() / 2];
        for (int i = 0; i < numbers.length; i++) {
            // The low byte is read as a signed byte, so frame numbers only come back intact from 0
            // to 127.
            numbers[i] = output.get();
            output.get();
        }
        return numbers;
    }

    private static TrimmingAudioProcessor started() throws Exception {
        TrimmingAudioProcessor processor = new TrimmingAudioProcessor();
        processor.trimStartFrames = 2;
        processor.trimEndFrames = 1;
        processor.configureInput(MONO_16_BIT);
        processor.flush();
        processor.queueInput(frames(0, 3));
        // Frames 0 and 1 are trimmed and frame 2 is held back as a possible end frame, so nothing
        // is output yet.
        assertEquals(0, processor.getOutput().remaining());
        processor.queueInput(frames(3, 6));
        // The new frames release frame 2, and frame 5 becomes the held-back frame.
        assertArrayEquals(new int[]{2, 3, 4}, frameNumbers(processor.getOutput()));
        return processor;
    }

    @Test
    public void trimsStartFramesAndHoldsBackTheEndFrames() throws Exception {
        // Drained mid-stream (no new configuration): the held-back frame is played after all.
        TrimmingAudioProcessor drained = started();
        drained.queueEndOfStream();
        assertArrayEquals(new int[]{5}, frameNumbers(drained.getOutput()));
        assertTrue(drained.isEnded());
        assertEquals(2, drained.trimmedFrameCount);

        // Ended with a new configuration pending (gapless): the held-back frame is trimmed.
        TrimmingAudioProcessor gapless = started();
        gapless.configureInput(MONO_16_BIT);
        gapless.queueEndOfStream();
        assertEquals(0, gapless.getOutput().remaining());
        assertTrue(gapless.isEnded());
        assertEquals(3, gapless.trimmedFrameCount);
        // Three trimmed frames at 1000 frames per second last 3 ms, so a duration given in
        // microseconds shrinks by 3000.
        assertEquals(1_000_000 - 3_000, gapless.getDurationAfterTrim(1_000_000));
    }
}
