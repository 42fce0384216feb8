/*
 * Carries the three VideoOptions flags across processes. writeToParcel frames them inside an
 * object header, writing each flag as field 2, 3 or 4 with a 4-byte int body of 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable form of VideoOptions: fields 2 to 4 are its three flags. */
public final class VideoOptionsParcel extends AbstractParcelable {
    public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new NativeAdOptionsParcelCreator(1);
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public VideoOptionsParcel(VideoOptions options) {
        // Copies the three flags out of options, so later changes to the parcel never reach the
        // options.
        this(options.startMuted, options.customControlsRequested, options.clickToExpandRequested);
    }

    public VideoOptionsParcel(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is handed to finishObjectHeader, which completes the header
        // once all the fields are written; every field must go between the two calls.
        int start = AdErrorFactory.beginObjectHeader(dest, OBJECT_HEADER);
        // This is the header for field id 2 with a 4-byte body, the size of the int that follows.
        AdErrorFactory.writeHeader(dest, 2, 4);
        dest.writeInt(startMuted ? 1 : 0);
        AdErrorFactory.writeHeader(dest, 3, 4);
        dest.writeInt(customControlsRequested ? 1 : 0);
        AdErrorFactory.writeHeader(dest, 4, 4);
        dest.writeInt(clickToExpandRequested ? 1 : 0);
        AdErrorFactory.finishObjectHeader(dest, start);
    }
}
