/*
 * A binder interface, extending IInterface, for a remote service that creates reports and ad units
 * and loads, shows and manages ads. Many calls take a ClientBinder first, and several load and
 * create methods take a PrefixType, a name and a ReportCallback. Others are argument-less queries
 * that return status, settings and ObjectWrapper handles, or controls such as start, stop and
 * show.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface ReportServiceInterface extends IInterface {
    void createReport(ClientBinder callback, AdUnitId id, PrefixType type, String name, String description, ReportCallback config);

    boolean isEnabled();

    void loadAd(ClientBinder callback, PrefixType type, AdRequest request, String unit);

    NativeAdStatus getVersionInfo();

    void loadFromCache(ClientBinder callback, PrefixType type, String cache, ReportCallback config);

    AdSettings getSettings();

    ObjectWrapper getContextWrapper();

    ObjectWrapper getWrappedView();

    void setAdOverlays(ClientBinder callback, OverlayInfo info, ArrayList overlays);

    void loadInterstitial(ClientBinder callback, PrefixType type, String name, ReportCallback config);

    void destroy(ClientBinder callback);

    void pause(ClientBinder callback);

    AdStatus getStatus();

    void loadBanner(ClientBinder callback, PrefixType type, String name, String id, ReportCallback config);

    /**
     * Takes loadBanner's parameters plus a NativeAdOptionsParcel and an untyped ArrayList.
     */
    void loadNativeAd(ClientBinder callback, PrefixType type, String name, String id, ReportCallback config, NativeAdOptionsParcel options, ArrayList list);

    ClientBinder getClientBinder();

    void resume(ClientBinder callback);

    void start();

    void stop();

    void recordImpression();

    void clear();

    void loadAds(ClientBinder callback, AdRequest request, List adList);

    void setMuted(boolean muted);

    void show();

    AdConfig getAdConfig();

    boolean isReady();

    AdInfoList getAdInfoList();

    void attach(ClientBinder callback);

    void loadReward(ClientBinder callback, PrefixType type, String name, ReportCallback config);

    void removeAdUnit(String adUnitId, PrefixType type);

    /**
     * Has exactly the same parameter list as createReport, so the two differ only by name.
     */
    void createAdUnit(ClientBinder callback, AdUnitId id, PrefixType type, String name, String description, ReportCallback config);
}
