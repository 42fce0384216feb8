package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.WebscreenActivity;

/** Shows the webscreen's page load progress, hiding the bar once the page is complete. */
public final class WebChromeHandler extends WebChromeClient {
    public final WebscreenActivity activity;

    public WebChromeHandler(WebscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // Progress runs from 0 to 100. At 100 the bar is gone and takes no space; lower values, as
        // on a new load, show it again.
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
