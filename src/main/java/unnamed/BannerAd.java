package unnamed;

import android.content.Context;

/** A banner ad for an ad unit, with its format, size, listener and session. */
public record BannerAd(Context context, AdUnitId adUnitId, String name, AdFormatConfig formatConfig, AdSizeConfig sizeConfig, AdEventListener eventListener, AdVersion version, SessionConfig3 sessionConfig, NetworkClient networkClient) {
}
