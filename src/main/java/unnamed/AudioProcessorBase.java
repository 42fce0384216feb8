package unnamed;

import com.google.android.gms.internal.ads.zzcn;

/** A BaseAudioProcessor whose subclasses choose their output format in configure. */
public abstract class AudioProcessorBase extends BaseAudioProcessor {
    /**
     * Return NOT_SET to pass input through. Throw zzcn when the input format cannot be handled.
     */
    public abstract AudioFormatInfo configure(AudioFormatInfo format) throws zzcn;

    @Override
    public final AudioFormatInfo onConfigure(AudioFormatInfo format) throws zzcn {
        return configure(format);
    }
}
