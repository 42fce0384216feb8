/*
 * Robolectric tests check that FloatPcmAudioProcessor turns integer PCM samples into floats scaled
 * so the most negative integer maps to -1.0. The convert helper configures a 48 kHz mono input,
 * flushes, queues the given bytes and reads the output back four bytes per float. The test method
 * feeds it one or three samples for each integer encoding, in both byte orders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.ads.zzcn;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: configure reads PlatformUtil, which reads android.os.Build.
@RunWith(RobolectricTestRunner.class)
public class FloatPcmAudioProcessorTest {
    /**
     * Each int stands for one byte; the output encoding must come back as 4, the encoding the
     * second test shows passing through, and the input must be consumed in one call.
     */
    private static float[] convert(int encoding, int... bytes) throws Exception {
        FloatPcmAudioProcessor processor = new FloatPcmAudioProcessor();
        assertEquals(4, processor.configureInput(new AudioFormatInfo(48000, 1, encoding)).encoding);
        processor.flush();
        ByteBuffer input = ByteBuffer.allocate(bytes.length);
        for (int b : bytes) {
            input.put((byte) b);
        }
        input.flip();
        processor.queueInput(input);
        assertFalse(input.hasRemaining());
        ByteBuffer output = processor.getOutput();
        float[] samples = new float[output.remaining() / 4];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = output.getFloat();
        }
        return samples;
    }

    @Test
    public void everyIntegerEncodingBecomesScaledFloat() throws Exception {
        // Little-endian 16-bit: 0x4000 is 16384/32768 = 0.5, 0x8000 is -32768 giving -1.0, and
        // 0x7fff gives 32767/32768, just under 1.
        float[] pcm16 = convert(2, 0x00, 0x40, 0x00, 0x80, 0xff, 0x7f);
        assertEquals(3, pcm16.length);
        assertEquals(0.5f, pcm16[0], 1e-6f);
        assertEquals(-1.0f, pcm16[1], 1e-6f);
        assertEquals(32767f / 32768f, pcm16[2], 1e-6f);
        // Three bytes, low byte first, give 0x400000 = 0.5 of the 24-bit range; four bytes, low
        // byte first, give 0xc0000000 = -0.5 of the 32-bit range. The last two encodings carry the
        // same values with the high byte first.
        assertEquals(0.5f, convert(21, 0x00, 0x00, 0x40)[0], 1e-6f);
        assertEquals(-0.5f, convert(22, 0x00, 0x00, 0x00, 0xc0)[0], 1e-6f);
        assertEquals(0.5f, convert(0x50000000, 0x40, 0x00, 0x00)[0], 1e-6f);
        assertEquals(-0.5f, convert(0x60000000, 0xc0, 0x00, 0x00, 0x00)[0], 1e-6f);
    }

    @Test
    public void floatInputPassesThroughAndOtherEncodingsAreRefused() throws Exception {
        FloatPcmAudioProcessor processor = new FloatPcmAudioProcessor();
        // Float input needs no conversion, so configureInput returns NOT_SET and the processor
        // stays inactive.
        assertEquals(AudioFormatInfo.NOT_SET, processor.configureInput(new AudioFormatInfo(48000, 2, 4)));
        assertFalse(processor.isActive());
        // Encoding 3 is not among the handled ones, so configureInput throws.
        assertThrows(zzcn.class, () -> processor.configureInput(new AudioFormatInfo(48000, 2, 3)));
    }
}
