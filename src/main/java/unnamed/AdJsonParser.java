/*
 * Contract for parsing a string plus a JSON object into an AdParseResult, failing with zzfkk.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfkk;

import org.json.JSONObject;

public interface AdJsonParser {
    AdParseResult parseAd(String str, JSONObject jSONObject) throws zzfkk;
}
