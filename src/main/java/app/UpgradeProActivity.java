/*
 * Shows the upgrade screen. The remove-ads entry opens RemoveAdsUnlockPro with type 1, and the
 * restore entry opens it with type 0; both then close this screen. The redeem entry opens a link
 * in a browser. onCreate asks pro users' screens to close, wires the clicks, and builds a billing
 * client whose purchase updates reach onPurchasesUpdated, which ignores them. The native "keys"
 * library is loaded at class initialisation because getItemSkuUnlockPro is implemented natively.
 */
package app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BillingClient;
import unnamed.BillingClientBuilder;
import unnamed.ClickDispatcher;
import unnamed.DebugLogger;
import unnamed.PurchaseListener;
import unnamed.PurchaseResult;
import unnamed.TutorialPopup;

import xyz.eutvpn.app.R;

/**
 * Contains modal for upgrading to pro
 */
public class UpgradeProActivity extends BaseActivity implements
        View.OnClickListener,
        PurchaseListener {
    public static final int DEFAULT_VALUE = 0x0;
    public BillingClient billingClient;

    static {
        System.loadLibrary("keys");
    }

    /**
     * Purchase updates are accepted but deliberately dropped here.
     */
    @Override
    public final void onPurchasesUpdated(PurchaseResult result, List purchases) {
    }

    /**
     * Handle click events on activity
     *
     * @param view The clicked view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The fade runs on the tapped view before the dispatch, so it applies to every clickable
        // entry.
        AppHelper.fadeIn(view);

        if (id == R.id.upgrade_restore_pro) {
            Intent intent = new Intent(getApplicationContext(), RemoveAdsUnlockPro.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
            return;
        }
        if (id == R.id.restore_purchase) {
            Intent intent = new Intent(getApplicationContext(), RemoveAdsUnlockPro.class);
            intent.putExtra("type", 0);
            startActivity(intent);
            finish();
            return;
        }
        if (id == R.id.redeem_code) {
            // The link is first sent to the package named by R.string.chrome_package. If that
            // package is missing, startActivity throws ActivityNotFoundException, and the intent
            // is resent with no package so any capable app can open it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore_redeem)));
            // This flag lets the link open in its own task, apart from this activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                intent.setPackage(getString(R.string.chrome_package));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_pro);

        // Activity element references
        ImageView close = findViewById(R.id.close_activity);
        LinearLayout remove = findViewById(R.id.upgrade_restore_pro);
        TextView restore = findViewById(R.id.restore_purchase);
        LinearLayout redeem = findViewById(R.id.redeem_code);

        // Don't show this to pro users
        if (AppHelper.isProMode(this)) {
            // finish() does not return, so the rest of onCreate still runs; the activity closes
            // once the current lifecycle step ends.
            finish();
        }

        // Configure click behaviour
        close.setOnClickListener(new ClickDispatcher(27, this));
        remove.setOnClickListener(this);
        restore.setOnClickListener(this);
        redeem.setOnClickListener(this);

        // Initialise billing client
        setupBilling();
    }

    public static native String getItemSkuUnlockPro();

    /**
     * The builder's fields are set directly. With this activity as the listener, purchase results
     * arrive in onPurchasesUpdated. The connection outcome goes to the TutorialPopup callback.
     */
    public final void setupBilling() {
        DebugLogger logger = new DebugLogger(10);
        BillingClientBuilder builder = new BillingClientBuilder(this);
        builder.logger = logger;
        builder.listener = this;
        billingClient = builder.build();
        billingClient.startConnection(new TutorialPopup(18, this));
    }
}
