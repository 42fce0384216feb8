/*
 * Presents upgrade tiers in a swipeable pager and drives a billing client for buying them.
 * onCreate sets up the toolbar and pager, then calls initBillingClient, which registers this
 * activity as the purchases listener and starts the connection. launchPurchaseFlow wraps one
 * ProductDetails into flow parameters and asks the client to launch billing. The outcome arrives
 * at onPurchasesUpdated, which acknowledges matching unacknowledged purchases, reports
 * cancellation or errors, or re-queries in-app purchases. tierName maps the native SKU getters'
 * values to display names, and findPurchase picks a purchase by string.
 */
package app;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.Assertions;
import unnamed.BaseActivity;
import unnamed.BillingClient;
import unnamed.BillingClientBuilder;
import unnamed.ClickCallback;
import unnamed.ClickDispatcher;
import unnamed.ConsentInfo;
import unnamed.DebugLogger;
import unnamed.Diagnostics;
import unnamed.ErrorLog;
import unnamed.ListHolder;
import unnamed.ListTemplate;
import unnamed.Lists;
import unnamed.LogTags;
import unnamed.NetworkResponse;
import unnamed.PageListener;
import unnamed.Preconditions;
import unnamed.ProductDetails;
import unnamed.ProductDetailsParams;
import unnamed.PurchaseCallback;
import unnamed.PurchaseQuery;
import unnamed.PurchaseResult;
import unnamed.PurchaseUpdateListener;
import unnamed.ResponseCodes;
import unnamed.ServerPresenter;
import unnamed.TimeoutTask;
import unnamed.TutorialPopup;
import unnamed.Variant;
import unnamed.ViewAction;

import xyz.eutvpn.app.R;

public class RemoveAdsUnlockPro extends BaseActivity implements PurchaseUpdateListener {
    public static final int DEFAULT_FLAG = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public BillingClient billingClient;
    public ProductDetails productDetailsA, productDetailsB, productDetailsC;
    public AlertDialog alertDialog = null;
    public static native String getPurchaseStatus();
    public static native String getItemSkuRemoveAds();
    public static native String getItemSkuUnlockPro();
    public static native String getItemSkuRemoveAdsUnlockPro();
    public static native String getVerifyPurchaseHost();
    public int iconRes;
    public String actionLabel, mode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads_unlock_pro);
        AppHelper.setKeepScreenOn(this, true);

        //set the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Upgrade Features");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(21, this));

        prefs = AppHelper.getPreferences(this);
        editor = prefs.edit();
        // A missing extra defaults to 1, so only an explicit 0 selects the RESTORE branch; every
        // other value selects UPGRADE.
        int type = getIntent().getIntExtra("type", 1);

        if (type == 0) {
            mode = "RESTORE";
            actionLabel = "Upgrade";
            iconRes = R.drawable.tier_default;
        } else {
            mode = "UPGRADE";
            actionLabel = "Restore";
            iconRes = R.drawable.ic_restore;
        }

        ViewPager2 viewPager2 = findViewById(R.id.ultra_viewpager);
        ServerPresenter pagerAdapter = new ServerPresenter(this);
        viewPager2.setAdapter(pagerAdapter);
        viewPager2.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView. The 24dp side padding, with
        // clipping turned off, lets neighbouring pages show at the edges, and the null check skips
        // this when that child is absent.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        if (recyclerView != null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            recyclerView.setPadding(padding, 0, padding, 0);
            recyclerView.setClipToPadding(false);
        }

        viewPager2.setPageTransformer(new Assertions(20));
        // Opens on the second page without animating.
        viewPager2.setCurrentItem(1, false);
        viewPager2.registerOnPageChangeCallback(new PageListener(this));

        Toast.makeText(this, R.string.swipe_left_right, Toast.LENGTH_LONG).show();
        initBillingClient();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.upgrade_features_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_refresh) {
            // Refresh restarts this activity with animations suppressed, so onCreate builds a new
            // billing client. When offline, it only shows a toast.
            if (AppHelper.isNetworkAvailable(this)) {
                Intent i = new Intent(this, RemoveAdsUnlockPro.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0, 0);
                startActivity(i);
                finish();
            } else
                Toast.makeText(this, getString(R.string.error_pls_check), Toast.LENGTH_LONG).show();
        } else if (itemId == R.id.menu_redeem_code) {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore_redeem)));
            browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Tries the configured browser package first. If no activity handles that, the package
            // is cleared so any app that handles the link can open it.
            try {
                browse.setPackage(getString(R.string.chrome_package));
                startActivity(browse);
            } catch (android.content.ActivityNotFoundException e) {
                browse.setPackage(null);
                startActivity(browse);
            }
        }
        // Returns the superclass result for every item, including the two handled here.
        return super.onOptionsItemSelected(item);
    }

    public final void initBillingClient() {
        // Purchase results reach onPurchasesUpdated because this activity is set as
        // purchasesListener. launchPurchaseFlow and onPurchasesUpdated dereference billingClient,
        // so this must have run first, as it does at the end of onCreate.
        BillingClientBuilder builder = new BillingClientBuilder(this);
        DebugLogger listener = new DebugLogger(10);

        builder.listener = listener;
        builder.purchasesListener = this;
        billingClient = builder.build();

        billingClient.startConnection(new TutorialPopup(16, this));
    }

    public static void launchPurchaseFlow(RemoveAdsUnlockPro activity, ProductDetails productDetails) {
        ViewAction action = new ViewAction(3);
        action.productDetails = productDetails;

        // The offer token is copied only when the offer details and their token are both present;
        // otherwise action keeps whatever its constructor set.
        if (productDetails.getOfferDetails() != null) {
            String offerToken = productDetails.getOfferDetails().offerToken;
            if (offerToken != null)
                action.offerToken = offerToken;
        }

        // Start purchase flow
        if (action.productDetails != null) {
            NetworkResponse flowParamsBuilder = new NetworkResponse(DEFAULT_FLAG);
            Object[] paramsArray = {new ProductDetailsParams(action)};
            ListTemplate emptyList = Lists.EMPTY;
            Preconditions.checkElementsNotNull(paramsArray, 1);
            // The single params object becomes a one-element list and then a mutable copy. Any
            // null element stops the flow with a warning before anything launches.
            List immutableParams = Lists.asList(paramsArray, 1);
            ArrayList productDetailsParamsList = new ArrayList(immutableParams);
            boolean oldSkusAreEmpty = true;
            if (!productDetailsParamsList.isEmpty()) {
                int count = productDetailsParamsList.size();

                for (int index = 0; index < count; ++index) {
                    Object productDetailsParams = productDetailsParamsList.get(index);
                    if (productDetailsParams == null) {
                        Diagnostics.warn("ProductDetailsParams cannot be null.");
                        return;
                    }
                }

                boolean containsSubscription = true;
                // validFlag is true only when the first entry's product JSON has a non-empty
                // packageName.
                if (productDetailsParamsList.isEmpty() || ((ProductDetailsParams) productDetailsParamsList.get(0)).details.json.optString("packageName").isEmpty()) {
                    containsSubscription = false;
                }

                flowParamsBuilder.validFlag = containsSubscription;
                flowParamsBuilder.productList = LogTags.copyOf(productDetailsParamsList);
                if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
                    oldSkusAreEmpty = false;
                }

                // Attaches a new ConsentInfo(15) and an empty subscription list, then launches.
                // The result comes back through onPurchasesUpdated because this activity is the
                // registered purchases listener.
                if ((oldSkusAreEmpty) || (TextUtils.isEmpty(null))) {
                    flowParamsBuilder.upgradeInfo = new ConsentInfo(15);
                    flowParamsBuilder.subscriptions = new ArrayList();

                    activity.billingClient.launchBillingFlow(activity, flowParamsBuilder);
                } else {
                    Diagnostics.warn("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
            } else
                Diagnostics.warn("Details of the products must be provided.");
        } else
            ErrorLog.report("ProductDetails is required for constructing ProductDetailsParams.");
    }

    @Override
    public final void onPurchasesUpdated(PurchaseResult billingResult, List purchases) {
        // Code 0 with a non-null list processes purchases, 1 shows the cancelled toast, and 7
        // re-queries in-app purchases. Anything else shows the code in brackets, for example "[6]
        // " followed by the generic error text.
        final int responseCode = billingResult.responseCode;
        if (responseCode == 0 && purchases != null) {
            for (Object obj : purchases) {
                final Purchase purchase = (Purchase) obj;
                List skus = purchase.a();
                final JSONObject json = purchase.c;

                // Only purchases whose a() list contains the string stored under PKEY_15 are
                // handled; an unset pref gives "".
                if (skus.contains(prefs.getString("PKEY_15", ""))) {
                    ClickCallback callback = new ClickCallback(6, this, purchase);

                    // A purchaseState of 4 skips acknowledgement, and a missing state defaults to
                    // 1 and proceeds. A missing acknowledged flag counts as true, so only
                    // purchases explicitly marked false are acknowledged.
                    if (json.optInt("purchaseState", 1) != 4) {
                        if (!json.optBoolean("acknowledged", true)) {
                            // Reads the token under "token", falling back to "purchaseToken". The
                            // ClickCallback built above, which holds this purchase, is passed
                            // along with the request.
                            String token = json.optString("token", json.optString("purchaseToken"));
                            if (token == null) {
                                Diagnostics.warn("Purchase token must be set");
                                break;
                            }

                            Variant params = new Variant();
                            params.purchaseToken = token;
                            billingClient.acknowledgePurchase(params, callback);
                        }
                    }
                }
            }
        } else if (responseCode == 1) {
            Toast.makeText(this, R.string.canceled_exclamation, Toast.LENGTH_LONG).show();
        } else if (responseCode == 7) {
            BillingClient client = billingClient;
            PurchaseCallback callback = new PurchaseCallback(this);
            PurchaseQuery params = new PurchaseQuery(client, callback, "inapp");
            // Queries "inapp" purchases with a 30-second timeout. When executeAsync returns null,
            // the client's timeout result is logged and handed to the callback with an empty list,
            // so PurchaseCallback still gets a response on that path.
            if (BillingClient.executeAsync(params, 30000L, new TimeoutTask(17, client, callback), client.getTimeoutHandler(), client.getExecutor()) == null) {
                PurchaseResult timeoutResult = client.getTimeoutResult();
                client.logFailure(25, 9, timeoutResult);
                ListHolder emptyList = LogTags.EMPTY;
                callback.onPurchasesResponse(timeoutResult, ResponseCodes.EMPTY);
            }
        } else {
            String message = "[" + billingResult.responseCode + "] " + getString(R.string.an_error_occurred);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    public static String tierName(String skuName) {
        // Compares against the three native SKU values in order. An unknown SKU yields "", and a
        // null skuName throws.
        if (skuName.equals(getItemSkuRemoveAds())) {
            return "Intermediate Tier";
        } else if (skuName.equals(getItemSkuUnlockPro())) {
            return "Basic Tier";
        } else if (skuName.equals(getItemSkuRemoveAdsUnlockPro())) {
            return "Advanced Tier";
        }
        return "";
    }

    /**
     * Returns the first purchase whose a() list contains the given string, or null when none
     * matches or the list is null or empty.
     */
    public static Purchase findPurchase(String purchaseStatus, List purchases) {
        if (purchases != null && !purchases.isEmpty()) {
            for (Object obj : purchases) {
                Purchase purchase = (Purchase) obj;
                if (purchase.a().contains(purchaseStatus)) {
                    return purchase;
                }
            }
        }
        return null;
    }
}
