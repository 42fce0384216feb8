/*
 * Converts integer PCM samples into 32-bit float samples. configure maps each accepted input
 * encoding to output encoding 4, keeping the sample rate and channel count. queueInput then reads
 * each sample of the input buffer by its byte layout and widens it into the top bits of a 32-bit
 * int. Each sample is written through putFloat into the buffer from replaceOutputBuffer.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcn;

import java.nio.ByteBuffer;

public final class FloatPcmAudioProcessor extends AudioProcessorBase {
    public static final int CANONICAL_NAN_BITS = Float.floatToIntBits(Float.NaN);

    /**
     * Scales by 1/(2^31 − 1), so Integer.MAX_VALUE maps to 1.0; for example, 0x40000000 gives
     * about 0.5. A NaN result is written as the bits of 0.0f.
     */
    public static void putFloat(ByteBuffer buffer, int encoded) {
        float floatValue = (float) (((double) encoded) * 4.656612875245797E-10d);
        int floatBits = Float.floatToIntBits(floatValue);
        if (floatBits == CANONICAL_NAN_BITS) {
            floatBits = Float.floatToIntBits(0.0f);
        }
        buffer.putInt(floatBits);
    }

    @Override
    public final void queueInput(ByteBuffer input) {
        ByteBuffer buffer;
        int remaining = input.position();
        int limit = input.limit();
        // size counts the input bytes from position to limit. The position is not moved while
        // reading, because every get uses an absolute index.
        int size = limit - remaining;
        int i = inputFormat.encoding;
        if (i != 2) {
            if (i != 1342177280) {
                if (i != 1610612736) {
                    if (i != 21) {
                        if (i != 22) {
                            // Any other encoding goes to lx1.a() and returns without consuming
                            // input or flipping an output buffer.
                            lx1.a();
                            return;
                        }
                        // Encoding 22 uses four bytes per sample, read little-endian, so the input
                        // and output sizes match.
                        buffer = replaceOutputBuffer(size);
                        while (remaining < limit) {
                            int encoded = (input.get(remaining) & 255) | ((input.get(remaining + 1) & 255) << 8) | ((input.get(remaining + 2) & 255) << 16) | ((input.get(remaining + 3) & 255) << 24);
                            putFloat(buffer, encoded);
                            remaining += 4;
                        }
                    } else {
                        // Encoding 21 reads three bytes little-endian into bits 8–31, so the top
                        // byte carries the sign. Every 3 input bytes become 4 output bytes; for
                        // example, 300 bytes need 400.
                        buffer = replaceOutputBuffer(size / 3 * 4);
                        while (remaining < limit) {
                            int encoded2 = ((input.get(remaining) & 255) << 8) | ((input.get(remaining + 1) & 255) << 16) | ((input.get(remaining + 2) & 255) << 24);
                            putFloat(buffer, encoded2);
                            remaining += 3;
                        }
                    }
                } else {
                    // Encoding 1610612736 uses four bytes per sample, read big-endian.
                    buffer = replaceOutputBuffer(size);
                    while (remaining < limit) {
                        int encoded3 = (input.get(remaining + 3) & 255) | ((input.get(remaining + 2) & 255) << 8) | ((input.get(remaining + 1) & 255) << 16) | ((input.get(remaining) & 255) << 24);
                        putFloat(buffer, encoded3);
                        remaining += 4;
                    }
                }
            } else {
                // Encoding 1342177280 reads three bytes big-endian into bits 8–31, again growing
                // the data by 4/3.
                buffer = replaceOutputBuffer(size / 3 * 4);
                while (remaining < limit) {
                    int encoded4 = ((input.get(remaining + 2) & 255) << 8) | ((input.get(remaining + 1) & 255) << 16) | ((input.get(remaining) & 255) << 24);
                    putFloat(buffer, encoded4);
                    remaining += 3;
                }
            }
        } else {
            // Encoding 2 shifts two little-endian bytes into bits 16–31, so the output is twice
            // the input size. For example, bytes 0x00, 0x40 give 0x40000000, about 0.5.
            buffer = replaceOutputBuffer(size + size);
            while (remaining < limit) {
                int encoded5 = ((input.get(remaining) & 255) << 16) | ((input.get(remaining + 1) & 255) << 24);
                putFloat(buffer, encoded5);
                remaining += 2;
            }
        }
        // Marks all input as consumed, then flips the output so it is read from the start.
        input.position(input.limit());
        buffer.flip();
    }

    @Override
    public final AudioFormatInfo configure(AudioFormatInfo audioFormatInfo) throws zzcn {
        int i = audioFormatInfo.encoding;
        // reading the static field makes sure the platform helper class is initialized
        String deviceInfo = PlatformUtil.deviceInfo;
        // Every integer layout handled in queueInput converts to encoding 4 with unchanged rate
        // and channels.
        if (i == 21 || i == 1342177280 || i == 22 || i == 1610612736) {
            return new AudioFormatInfo(audioFormatInfo.sampleRate, audioFormatInfo.channelCount, 4);
        }
        // Input that is already in encoding 4 yields NOT_SET.
        if (i == 4) {
            return AudioFormatInfo.NOT_SET;
        }
        if (i == 2) {
            return new AudioFormatInfo(audioFormatInfo.sampleRate, audioFormatInfo.channelCount, 4);
        }
        // Any other encoding is rejected with zzcn.
        throw new zzcn("Unhandled input format:", audioFormatInfo);
    }
}
