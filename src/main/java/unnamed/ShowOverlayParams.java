package unnamed;

import android.os.IBinder;

/** Where and how to show an overlay: the window, its layout and the app it is for. */
public final class ShowOverlayParams {
    public final IBinder windowToken;
    public final String adField;
    public final int gravity;
    public final float verticalMargin;
    /**
     * Width in pixels, as its name says.
     */
    public final int widthPx;
    public final String appId;

    /**
     * All fields are final; a different placement needs a new params object.
     */
    public ShowOverlayParams(IBinder windowToken, String adField, int gravity, float verticalMargin, int widthPx, String appId) {
        this.windowToken = windowToken;
        this.adField = adField;
        this.gravity = gravity;
        this.verticalMargin = verticalMargin;
        this.widthPx = widthPx;
        this.appId = appId;
    }
}
