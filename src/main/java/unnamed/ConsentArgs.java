package unnamed;

import android.content.Context;

/** Who asks for consent (context, package, session) and what runs once consent is given. */
public final class ConsentArgs {
    public final Context context;
    public final String packageName;
    public final String sessionId;
    public final Runnable onConsent;

    public ConsentArgs(Context context, String packageName, String sessionId, Runnable onConsent) {
        this.context = context;
        this.packageName = packageName;
        this.sessionId = sessionId;
        // Runs only once consent is given.
        this.onConsent = onConsent;
    }
}
