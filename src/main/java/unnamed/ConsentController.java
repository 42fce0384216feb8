package unnamed;

/** Keeps the latest consent information and ad result, and tells the caller each has arrived. */
public final class ConsentController {
    public volatile ConsentInfo consentInfo;
    public volatile AdResult adResult;

    public static void handleConsentInfo(ConsentController controller, ConsentInfo info, ConsentCallback callback) {
        // Stored before the callback runs, so the callback can read it; with a null callback it is
        // only stored.
        controller.consentInfo = info;
        if (callback != null) {
            callback.onConsentInfoUpdated();
        }
    }

    public static void handleAdResult(ConsentController controller, AdResult result, ClickCallback callback) {
        // Stored before the click callback runs; a null callback only stores it.
        controller.adResult = result;
        if (callback != null) {
            callback.onClick();
        }
    }
}
