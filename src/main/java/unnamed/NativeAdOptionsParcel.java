/*
 * Immutable parcelable holding native ad request options. The short constructor copies from a
 * NativeAdOptionsSource, fixing version at 4 and setting imageOrientation, preferredMuteState and
 * sharePackageFlags to 0 or false. The full constructor takes all eleven values. writeToParcel
 * writes each field under a numbered header inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NativeAdOptionsParcel extends AbstractParcelable {
   public static final Parcelable.Creator<NativeAdOptionsParcel> CREATOR = new NativeAdOptionsParcelCreator(2);
   public final int version;
   public final boolean requestMultipleImages;
   public final int adChoicesPlacement;
   public final boolean returnUrlsForImageAssets;
   public final int mediaAspectRatio;
   public final VideoOptionsParcel videoOptions;
   public final boolean requestCustomMuteThisAd;
   public final int downsampleLevel;
   public final boolean preferredMuteState;
   public final int imageOrientation;
   public final int sharePackageFlags;

   public NativeAdOptionsParcel(NativeAdOptionsSource options) {
      // The video options are wrapped in a new VideoOptionsParcel only when present; a null source
      // value stays null.
      this(4, options.requestMultipleImages, options.adChoicesPlacement, options.returnUrlsForImageAssets, options.mediaAspectRatio, options.videoOptions != null ? new VideoOptionsParcel(options.videoOptions) : null, options.requestCustomMuteThisAd, options.downsampleLevel, 0, false, 0);
   }

   public NativeAdOptionsParcel(int version, boolean requestMultipleImages, int adChoicesPlacement, boolean returnUrlsForImageAssets, int mediaAspectRatio, VideoOptionsParcel videoOptions, boolean requestCustomMuteThisAd, int downsampleLevel, int imageOrientation, boolean preferredMuteState, int sharePackageFlags) {
      this.version = version;
      this.requestMultipleImages = requestMultipleImages;
      this.adChoicesPlacement = adChoicesPlacement;
      this.returnUrlsForImageAssets = returnUrlsForImageAssets;
      this.mediaAspectRatio = mediaAspectRatio;
      this.videoOptions = videoOptions;
      this.requestCustomMuteThisAd = requestCustomMuteThisAd;
      this.downsampleLevel = downsampleLevel;
      this.preferredMuteState = preferredMuteState;
      this.imageOrientation = imageOrientation;
      this.sharePackageFlags = sharePackageFlags;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // start records where the object header began and must be handed to finishObjectHeader after
      // the last field.
      int start = AdErrorFactory.beginObjectHeader(dest, 20293);
      // Each scalar field is preceded by a header carrying its id, 1 through 11, and the value 4,
      // matching the four-byte int written after it.
      AdErrorFactory.writeHeader(dest, 1, 4);
      dest.writeInt(this.version);
      AdErrorFactory.writeHeader(dest, 2, 4);
      // Booleans are written as ints, 1 for true and 0 for false, as with ids 4, 7 and 10.
      dest.writeInt(this.requestMultipleImages ? 1 : 0);
      AdErrorFactory.writeHeader(dest, 3, 4);
      dest.writeInt(this.adChoicesPlacement);
      AdErrorFactory.writeHeader(dest, 4, 4);
      dest.writeInt(this.returnUrlsForImageAssets ? 1 : 0);
      AdErrorFactory.writeHeader(dest, 5, 4);
      dest.writeInt(this.mediaAspectRatio);
      // The nested video options go through a helper under id 6 instead of a fixed four-byte
      // header, since a parcelable's size varies.
      AdErrorFactory.writeParcelable(dest, 6, this.videoOptions, flags);
      AdErrorFactory.writeHeader(dest, 7, 4);
      dest.writeInt(this.requestCustomMuteThisAd ? 1 : 0);
      AdErrorFactory.writeHeader(dest, 8, 4);
      dest.writeInt(this.downsampleLevel);
      AdErrorFactory.writeHeader(dest, 9, 4);
      dest.writeInt(this.imageOrientation);
      AdErrorFactory.writeHeader(dest, 10, 4);
      dest.writeInt(this.preferredMuteState ? 1 : 0);
      AdErrorFactory.writeHeader(dest, 11, 4);
      // Id 11 carries sharePackageFlags as given; the one-lower adjustment happens in the callers
      // that build this parcel.
      dest.writeInt(this.sharePackageFlags);
      AdErrorFactory.finishObjectHeader(dest, start);
   }
}
