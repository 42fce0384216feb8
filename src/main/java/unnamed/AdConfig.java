package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Ads configuration: the flag store its values are read from, and the parts of an ad's server
 * configuration the renderers read (render parameters, custom-render template, allowed sizes).
 */
public class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    /**
     * The reference is copied when INSTANCE is built; a later reassignment of AdsSettings' field
     * is not seen here.
     */
    public final AdsSettings.FlagStore flagStore = AdsSettings.INSTANCE.flagStore;
    public JSONObject renderParams = new JSONObject();
    /**
     * Null until a custom-render template is set.
     */
    public CustomRenderInfo customRender;
    public final List<AdSizeInfo> sizes = new ArrayList<>();
}
