// Stand-in for the consent SDK's form controller: it only records the action a consent:// URL asks for.
package unnamed;

import android.net.Uri;

/**
 * Consent form stand-in controller: consent is not required, so a consent:// URL from the form
 * only records the action it asks for.
 */
public final class ConsentFormController {
    public Object listener;
    public volatile String lastAction;

    public ConsentFormController(Object listener) {
        this.listener = listener;
    }

    public void handleConsentUrl(String url) {
        lastAction = Uri.parse(url).getQueryParameter("action");
    }
}
