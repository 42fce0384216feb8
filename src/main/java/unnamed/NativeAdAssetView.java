/*
 * Contract for a container that maps named asset views onto a frame layout, receives their clicks
 * and touches through the inherited listener methods, and exposes the assets as all, clickable and
 * non-clickable groups alongside media, renderer, video controller and JSON descriptions.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdAssetView extends View.OnClickListener, View.OnTouchListener
{
    public abstract void registerAsset(View view, String s);

    public abstract View findViewByAssetName(String s);

    public abstract FrameLayout getFrameLayout();

    public abstract AdRenderer getAdRenderer();

    public abstract Map getAssetMap();

    public abstract ClientBinder getVideoController();

    public abstract Map getClickableAssets();

    public abstract Map getNonClickableAssets();

    public abstract View getMediaView();

    public abstract JSONObject getMediaJson();

    public abstract JSONObject getAssetsJson();

    public abstract String getAdType();
}
