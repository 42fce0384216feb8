/*
 * Binder-facing contract for a native ad's assets. It exposes the headline, body, images, call to
 * action, advertiser, price, store, star rating, video controller, AdChoices info and extras, and
 * records impressions from a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface NativeAdInterface extends IInterface {
    String getHeadline();

    List getImages();

    String getBody();

    AdImage getImage();

    String getCallToAction();

    String getAdvertiser();

    VideoControllerBinder getVideoController();

    ClientBinder getViewWrapper();

    void recordImpression(Bundle bundle);

    ClientBinder getContentWrapper();

    AdExtras getExtras();

    String getPrice();

    double getStarRating();

    String getStore();

    AdChoicesInfo getAdChoices();

    List getItems();
}
