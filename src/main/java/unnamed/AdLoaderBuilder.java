/*
 * Wraps a remote ad-loader builder created through the global client API for a context and ad unit
 * id. Options are forwarded to the remote builder, and buildAdLoader wraps the built result in an
 * AdLoader. Remote errors are logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoaderBuilder {
   public final Context context;
   public final RemoteAdLoaderBuilder remoteBuilder;

   public AdLoaderBuilder(Context context, String adUnitId) {
      Preconditions.checkNotNull(context, "context cannot be null");
      AdClientApi clientApi = AdsGlobals.instance.clientApi;
      RemoteRequestArgs args = new RemoteRequestArgs();
      // getClass() acts as a null check, throwing NullPointerException before clientApi is handed
      // to the factory.
      clientApi.getClass();
      RemoteAdLoaderBuilder builder = (RemoteAdLoaderBuilder)(new RemoteBuilderFactory(clientApi, context, adUnitId, args)).create(context, false);
      this.context = context;
      this.remoteBuilder = builder;
   }

   public final AdLoader buildAdLoader() {
      Context context = this.context;

      try {
         return new AdLoader(context, this.remoteBuilder.build());
      } catch (RemoteException e) {
         Logger.error("Failed to build AdLoader.", e);
         // On failure, an AdLoader backed by a stub builder is still returned, so callers always
         // get a non-null loader.
         RemoteBuilderStub stub = new RemoteBuilderStub();
         return new AdLoader(context, new RemoteBuilderWrapper(stub));
      }
   }

   public final void setNativeAdOptions(NativeAdOptions options) {
      try {
         VideoOptions videoOptions = options.videoOptions;
         // adChoicesPlacement is fixed at -1 here, and sharePackageFlags is sent one lower than
         // the options value, so 1 becomes 0.
         this.remoteBuilder.insertAdOptions(new NativeAdOptionsParcel(4, options.requestMultipleImages, -1, options.returnUrlsForImageAssets, options.mediaAspectRatio, videoOptions != null ? new VideoOptionsParcel(videoOptions) : null, options.requestCustomMuteThisAd, options.downsampleLevel, options.imageOrientation, options.preferredMuteState, options.sharePackageFlags - 1));
      } catch (RemoteException e) {
         Logger.warn("Failed to specify native ad options", e);
      }

   }
}
