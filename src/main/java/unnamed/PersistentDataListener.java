/*
 * MessageHandler that copies values from an event map into a SignalStore, chosen by mode. Mode 0
 * stores a non-empty persistentData string and passes it to the runtime preferences. Any other
 * mode stores extras with an optional expiry and calls save. Each update holds the store's
 * monitor, so the field write and its persistence happen together.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class PersistentDataListener implements MessageHandler {

    public final int mode;
    public final SignalStore target;

    public PersistentDataListener(SignalStore store, int mode) {
        this.mode = mode;
        target = store;
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        switch (mode) {
            case 0 -> {
                // Null maps, a missing key and an empty string are all skipped without changing
                // the store.
                if (map != null && map.containsKey("persistentData") && !TextUtils.isEmpty((CharSequence) map.get("persistentData"))) {
                    SignalStore store = target;
                    String persistentData = (String) map.get("persistentData");
                    synchronized (store) {
                        store.persistentData = persistentData;
                        // Reads the field back inside the lock, so the preferences receive the
                        // value just assigned.
                        AdRuntime.INSTANCE.storage.preferences().setPersistentData(store.persistentData);
                    }
                }
            }
            default -> {
                // Only the presence of extras is checked, so a null or empty extras value is
                // stored too.
                if (map != null && map.containsKey("extras")) {
                    // With no expires entry, or one that doesn't parse, the expiry stays
                    // Long.MAX_VALUE. For example, "abc" leaves Long.MAX_VALUE, while "1700" gives
                    // 1700.
                    long expiry = Long.MAX_VALUE;
                    if (map.containsKey("expires")) {
                        try {
                            expiry = Long.parseLong((String) map.get("expires"));
                        } catch (NumberFormatException unused) {
                        }
                    }
                    SignalStore store = target;
                    String extras = (String) map.get("extras");
                    synchronized (store) {
                        store.extras = extras;
                        store.extrasExpiry = expiry;
                        store.save();
                    }
                }
            }
        }
    }
}
