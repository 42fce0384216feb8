/*
 * Records one entry per adapter response for a session, keeping each entry both in an ordered list
 * and in a map keyed by getEntryKey; both collections are synchronized wrappers. addEntryAt
 * creates an entry with zero time and no config bundle, updateEntry later fills in time and config
 * for an entry that already exists, and resetEntriesAfter zeroes those fields on every entry that
 * follows a chosen one. All three methods derive the key the same way, so each must see the same
 * flag value to find the same entry.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterResponseCollector {
   public final Map entriesByKey;
   public final List entries;
   public ResponseInfo currentInfo;
   public AdapterResponse firstInfo;
   public ResponseEntry lastEntry;
   public final String sessionId;

   public AdapterResponseCollector(String sessionId) {
      this.currentInfo = null;
      this.firstInfo = null;
      this.lastEntry = null;
      this.entriesByKey = Collections.synchronizedMap(new HashMap());
      this.entries = Collections.synchronizedList(new ArrayList());
      this.sessionId = sessionId;
   }

   /**
    * The flag is read on every call, so a flag change between addEntryAt and updateEntry makes the
    * second lookup use the other key and miss the entry.
    */
   public static String getEntryKey(AdapterResponse response) {
      return (Boolean) AdsSettings.instance.flags.getValue(ConfigKeys.ADAPTER_KEY_FLAG) ? response.uniqueKey : response.name;
   }

   public final void resetEntriesAfter(AdapterResponse response) {
      String key = getEntryKey(response);
      Map entriesByKey = this.entriesByKey;
      Object entry = entriesByKey.get(key);
      List entries = this.entries;
      int index = entries.indexOf(entry);
      // When the response has no entry, get returns null and indexOf gives -1, so the position of
      // lastEntry is used instead.
      if (index < 0 || index >= entriesByKey.size()) {
         index = entries.indexOf(this.lastEntry);
      }

      // If neither lookup finds an entry, nothing changes. For example, with entries [A, B, C] and
      // a response keyed to A, lastEntry becomes A and B and C get time 0 and a null bundle.
      if (index >= 0 && index < entriesByKey.size()) {
         this.lastEntry = (ResponseEntry)entries.get(index);

         for(index = index + 1; index < entries.size(); ++index) {
            ResponseEntry later = (ResponseEntry)entries.get(index);
            later.time = 0L;
            later.configBundle = null;
         }

      }
   }

   /**
    * Synchronized on this collector; a key that is already present returns early and leaves the
    * existing entry unchanged.
    */
   public final synchronized void addEntryAt(AdapterResponse response, int position) {
      Map entriesByKey = this.entriesByKey;
      String key = getEntryKey(response);
      if (entriesByKey.containsKey(key)) {
         return;
      }

      Bundle extrasBundle = new Bundle();
      JSONObject extras = response.extras;
      Iterator<String> names = extras.keys();

      while(names.hasNext()) {
         String name = names.next();

         // Each value is read with getString, and a JSONException skips only that one key.
         try {
            extrasBundle.putString(name, extras.getString(name));
         } catch (JSONException e) {
         }
      }

      // Time starts at 0 and the config bundle at null until updateEntry fills them.
      ResponseEntry entry = new ResponseEntry(response.status, 0L, null, extrasBundle, response.adapterVersion, response.sdkVersion, response.adUnit, response.format);

      // A position outside the list is logged and the entry is left out of the list, yet it is
      // still put into the map below.
      try {
         this.entries.add(position, entry);
      } catch (IndexOutOfBoundsException e) {
         AppGlobals.instance.logger.error("AdapterResponseInfoCollector.addAdapterResponseInfoEntryAtLocation", e);
      }

      this.entriesByKey.put(key, entry);
   }

   public final void updateEntry(AdapterResponse response, long time, ConfigData data, boolean markLast) {
      String key = getEntryKey(response);
      Map entriesByKey = this.entriesByKey;
      if (entriesByKey.containsKey(key)) {
         // firstInfo is set only once, to the first response whose entry gets updated.
         if (this.firstInfo == null) {
            this.firstInfo = response;
         }

         ResponseEntry entry = (ResponseEntry)entriesByKey.get(key);
         entry.time = time;
         entry.configBundle = data;
         // lastEntry moves only when the settings flag is set and the caller also passes markLast.
         if ((Boolean) AdsSettings.instance.flags.getValue(ConfigKeys.UPDATE_LAST_FLAG) && markLast) {
            this.lastEntry = entry;
         }
      }

   }
}
