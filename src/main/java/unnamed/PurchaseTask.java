package unnamed;

import android.content.Context;

import app.AppHelper;

/**
 * Background task for a completed purchase: keeps its token for later server verification. It
 * grants nothing itself.
 */
public final class PurchaseTask extends Thread {
    public final Context context;
    public final Object listener;
    public final String purchaseToken;
    public final boolean acknowledged;

    public PurchaseTask(Context context, Object listener, String purchaseToken, boolean acknowledged) {
        this.context = context;
        this.listener = listener;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    @Override
    public void run() {
        if (purchaseToken != null) {
            AppHelper.getPreferences(context).edit().putString("purchase_token", purchaseToken).apply();
        }
    }
}
