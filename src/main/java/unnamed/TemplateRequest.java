package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Fills a template's parameter map: the shared base parameters, then this request's own. */
public final class TemplateRequest {
    /** Parameters shared by every request. */
    public static final class Params {
        public final Map<String, Object> values = new HashMap<>();

        /**
         * Returns a copy, so callers can add to it without changing the shared base values.
         */
        public Map<String, Object> toMap() {
            return new HashMap<>(values);
        }
    }

    public final Params baseParams;
    public final Map<String, Object> ownParams = new HashMap<>();

    public TemplateRequest(Params baseParams) {
        this.baseParams = baseParams;
    }

    /**
     * Own parameters are put in last, so on a map already holding the base ones they win on equal
     * keys.
     */
    public void addParams(HashMap params) {
        params.putAll(ownParams);
    }
}
