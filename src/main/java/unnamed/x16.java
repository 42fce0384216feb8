package unnamed;

import android.content.Context;
import android.os.LocaleList;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

// Device facts the ads runtime reads: q is the device language
public final class x16 {
    public final String q;

    private x16(String language) {
        this.q = language;
    }

    // The facts of the device the context runs on
    public static x16 I(Context context) {
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        // Only the first locale counts; with no locale the language is an empty string.
        return new x16(locales.isEmpty() ? "" : locales.get(0).getLanguage());
    }

    // The entries of a JSON object as strings; empty for text that is no JSON object
    public static HashMap<String, String> P(String json) {
        HashMap<String, String> map = new HashMap<>();
        // Null or empty text gives an empty map without parsing.
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns numbers and nested values into their text.
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // A partly filled map is cleared, so bad JSON always yields an empty map.
            map.clear();
        }
        return map;
    }
}
