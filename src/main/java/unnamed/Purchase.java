/*
 * Parses a store purchase's JSON, takes its token from "token" or else "purchaseToken", and lists
 * the product ids it covers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A store purchase: its JSON (c), its token (a), and the products it covers (a()). */
public final class Purchase {
    public final JSONObject c;
    public final String a;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
        this.a = c.optString("token", c.optString("purchaseToken"));
    }

    public List<String> a() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            // The "productIds" array wins, a lone "productId" is the fallback, and with neither
            // the list is empty.
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }
}
