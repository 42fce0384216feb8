/*
 * Turns the string a web view's script evaluation returns into plain text. It then passes that
 * text to the host's onPageText, along with the web view and flag it was built with.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/** Takes the result of the page-text script ({text: ...}) and hands the text to its host. */
public final class JsEvaluator implements ValueCallback<String> {
    public final DispatchRunnable owner;
    public final JsCallbackHost host;
    public final WebView webView;
    public final boolean flag;

    public JsEvaluator(DispatchRunnable owner, JsCallbackHost host, WebView webView, boolean flag) {
        this.owner = owner;
        this.host = host;
        this.webView = webView;
        this.flag = flag;
    }

    @Override
    public void onReceiveValue(String value) {
        // Null, empty and the literal "null" all give empty text, so the host still gets exactly
        // one call per result.
        String text = "";
        if (value != null && !value.isEmpty() && !"null".equals(value)) {
            try {
                text = new JSONObject(value).optString("text");
            } catch (JSONException e) {
                // A value that is not a JSON object is passed on exactly as it came.
                text = value;
            }
        }
        host.onPageText(webView, text, flag);
    }
}
