/*
 * Shows either a plain web page or a speedtest page in a WebView, chosen by the "title", "url" and
 * "data" extras. onCreate builds loadedUrl: a non-empty url is used as given, while an empty url
 * assembles a speedtest URL from the JSON in data and the tester stored under PKEY_19. The options
 * menu changes PKEY_19 or the host and relaunches this activity through templateIntent, and
 * restartWith reloads with the current extras. A bottom banner is shown unless no-ads mode is on
 * or the VIP leaderboards page is open.
 */
package app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdBannerView;
import unnamed.AdsInitCallback;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.LongClickBlocker;
import unnamed.MultiWebViewClient;
import unnamed.WebChromeHandler;

import xyz.eutvpn.app.R;

public class WebscreenActivity extends BaseActivity {

    public static final int ZERO = 0;
    /**
     * Title from the intent, replaced in speedtest mode by the speedtest or Ookla title;
     * restartWith passes it on.
     */
    public String title;
    public String url;
    public String data;
    /**
     * URL actually loaded into the WebView, either url itself or the assembled speedtest URL.
     */
    public String loadedUrl;
    /**
     * Explicit intent for this activity, created once in onCreate and reused by menu handlers to
     * relaunch with new extras; extras put earlier stay on it.
     */
    public Intent templateIntent;
    public TextView siteLink;
    public ProgressBar progressBar;

    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    static {
        // Runs once when the class is initialized; if the native "keys" library is missing,
        // loading the class fails with UnsatisfiedLinkError.
        System.loadLibrary("keys");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(AppHelper.getOrientationSetting(this));

        setContentView(R.layout.activity_webscreen);

        final WebView webView = findViewById(R.id.main_content);

        Intent intent = getIntent();

        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        data = intent.getStringExtra("data");

        // A null title extra throws NullPointerException here, so every launch must supply a
        // title.
        boolean isVip = title.equals(getString(R.string.vip_leaderboards_page)) ? true : false;

        MobileAds.a(this, new AdsInitCallback(0));
        // The banner is always added to the wrapper; the branch below decides whether it is hidden
        // or loaded.
        AdBannerView mAdView = new AdBannerView(this);
        final FrameLayout adsWrapper = findViewById(R.id.ads_wrapper);
        mAdView.setAdUnitId(getString(R.string.bottom_banner_ad_unit_id));
        adsWrapper.addView(mAdView);

        // When ads are off, the banner and wrapper are hidden and the WebView padding is cleared
        // so the page fills the space left by the banner.
        if (AppHelper.isNoAdsMode(this) || isVip) {
            mAdView.setVisibility(View.GONE);
            webView.setPadding(0, 0, 0, 0);
            adsWrapper.setVisibility(View.GONE);
        } else {
            BannerAdLoader.loadBanner(this, mAdView, adsWrapper);
        }

        templateIntent = new Intent(this, WebscreenActivity.class);

        prefs = AppHelper.getPreferences(this);
        // One editor is kept for the activity's lifetime; each write below calls apply().
        prefsEditor = prefs.edit();

        siteLink = findViewById(R.id.sitelink);
        progressBar = findViewById(R.id.progressBar);
        webView.setWebViewClient(new MultiWebViewClient(0, this));

        String param_init_server = getString(R.string.param_init_server);
        String param_server_type = getString(R.string.param_server_type);
        String param_flag = getString(R.string.param_flag);
        String param_package = getString(R.string.param_package);
        String param_ad_free = getString(R.string.param_ad_free);
        String param_is_private = getString(R.string.param_is_private);
        String param_vip = getString(R.string.param_vip);
        String param_gaming = getString(R.string.param_gaming);
        String param_torrent = getString(R.string.param_torrent);
        String ookla_speedtest_url = getString(R.string.eutvpn_speedtest_url);
        String param_server = getString(R.string.server);
        // Some JSON keys are literals while others come from string resources; both must match the
        // keys in the data JSON.
        String param_type = "type";
        String param_flag2 = getString(R.string.flag);
        String param_package2 = getString(R.string.package_name);
        String param_ad_free2 = getString(R.string.ad_free);
        String param_is_private2 = "is_private";
        String param_vip2 = "is_vip";
        String param_gaming2 = "is_gaming";
        String param_torrent2 = "is_torrent";
        String param_speedtest_tester_ookla = getString(R.string.speedtest_tester_ookla);
        String param_page = getString(R.string.page);
        String param_speedtest = getString(R.string.speedtest);
        String param_speedtest_ookla_title = getString(R.string.speedtest_ookla_title);
        String param_speedtest_tester_default = getString(R.string.speedtest_tester_default);

        // An empty url selects speedtest mode. A null url extra throws NullPointerException here.
        if (url.isEmpty()) {
            try {
                // A null data becomes "", which is not valid JSON; the JSONException skips the
                // whole block, so loadedUrl keeps its previous value (null on a fresh instance).
                JSONObject nocache_data_json = new JSONObject(data != null ? data : "");
                String param_page2;

                // PKEY_19 holds the chosen tester and defaults to the default tester. Ookla uses a
                // fixed base URL and title; otherwise the base page comes from the JSON "page"
                // entry.
                if (prefs.getString("PKEY_19", param_speedtest_tester_default)
                        .equals(param_speedtest_tester_ookla)) {
                    title = param_speedtest_ookla_title;
                    param_page2 = ookla_speedtest_url;
                } else {
                    title = param_speedtest;
                    param_page2 = nocache_data_json.getString(param_page);
                }

                // Each parameter prefix is followed by its JSON value in a fixed order. For
                // example, with base P, server S and type T, the URL begins P + init_server prefix
                // + S + server_type prefix + T. Any missing key throws and leaves loadedUrl
                // unchanged.
                loadedUrl = param_page2
                        + param_init_server
                        + nocache_data_json.getString(param_server)
                        + param_server_type
                        + nocache_data_json.getString(param_type)
                        + param_flag
                        + nocache_data_json.getString(param_flag2)
                        + param_package
                        + nocache_data_json.getString(param_package2)
                        + param_ad_free
                        + nocache_data_json.getString(param_ad_free2)
                        + param_is_private
                        + nocache_data_json.getString(param_is_private2)
                        + param_vip
                        + nocache_data_json.getString(param_vip2)
                        + param_gaming
                        + nocache_data_json.getString(param_gaming2)
                        + param_torrent
                        + nocache_data_json.getString(param_torrent2);
            } catch (final JSONException ignored) {}
        } else {
            loadedUrl = url;
        }

        Toolbar toolbarStartup = findViewById(R.id.toolbarwebview);
        toolbarStartup.setTitle(title);
        setSupportActionBar(toolbarStartup);
        // The navigation icon closes the activity and returns to the previous screen.
        toolbarStartup.setNavigationOnClickListener(v -> {
            finish();
        });

        webView.setWebChromeClient(new WebChromeHandler(this));
        // JavaScript is enabled before loading because the pages shown here need it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(loadedUrl);
        // Long presses are routed to LongClickBlocker and turned off, with no haptic feedback.
        webView.setOnLongClickListener(new LongClickBlocker());
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);

        OpenVPNBaseActivity.trackActivity(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // For an ordinary page, the host and tester items are hidden. In speedtest mode, the
        // checked tester item follows PKEY_19, and the Ookla choice also hides the host option.
        getMenuInflater().inflate(R.menu.webscreen_menu, menu);

        if (!url.isEmpty()) {
            menu.findItem(R.id.menu_change_host).setVisible(false);
            menu.findItem(R.id.menu_speedtest_tester).setVisible(false);
        } else {
            if (prefs.getString("PKEY_19",
                    getString(R.string.speedtest_tester_default)).equals(
                    getString(R.string.speedtest_tester_default))) {
                menu.findItem(R.id.menu_speedtest_tester_default).setChecked(true);
            } else if (prefs.getString("PKEY_19",
                    getString(R.string.speedtest_tester_default)).equals(
                    getString(R.string.speedtest_tester_ookla))) {
                menu.findItem(R.id.menu_change_host).setVisible(false);
                menu.findItem(R.id.menu_filter_speedtest_tester_ookla).setChecked(true);
            }
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int item_id = item.getItemId();

        if (item_id == R.id.menu_speedtest_tester) {
            // PKEY_18 defaults to true and is cleared after the first tap, so the hint toast
            // appears only once per install.
            if (prefs.getBoolean("PKEY_18", true)) {
                prefsEditor.putBoolean("PKEY_18", false).apply();
                Toast toast = Toast.makeText(this, R.string.choose_speedtest_tester, Toast.LENGTH_LONG);
                toast.show();
            }
        } else if (item_id == R.id.menu_change_host) {
            if (AppHelper.isNetworkAvailable(this)) {
                // The speedtest data is passed on so that the host screen can rebuild the request;
                // this activity finishes so that no stale result stays on the back stack.
                Intent intent = new Intent(getBaseContext(), SpeedtestHostActivity.class);
                intent.putExtra(getString(R.string.web_data), data);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, getString(R.string.error_connection_msg), Toast.LENGTH_LONG).show();
            }
        } else if (item_id == R.id.menu_speedtest_tester_default) {
            if (AppHelper.isNetworkAvailable(this)) {
                // The stored tester is compared with the item's uppercased title. The activity
                // relaunches only when they differ, so picking the current tester does nothing.
                if (!prefs.getString("PKEY_19",
                        getString(R.string.speedtest_tester_default)).equals(
                        item.toString().toUpperCase())) {
                    prefsEditor.putString("PKEY_19",
                            getString(R.string.speedtest_tester_default)).apply();
                    item.setChecked(true);
                    templateIntent.putExtra(getString(R.string.web_title), getString(R.string.speedtest));
                    // An empty url makes the relaunched instance rebuild the speedtest URL from
                    // data under the new PKEY_19 value.
                    templateIntent.putExtra(getString(R.string.web_url), "");
                    templateIntent.putExtra(getString(R.string.web_data), data);
                    startActivity(templateIntent);
                    finish();
                }
            } else {
                Toast.makeText(this, getString(R.string.error_connection_msg), Toast.LENGTH_LONG).show();
            }
        } else if (item_id == R.id.menu_filter_speedtest_tester_ookla) {
            if (AppHelper.isNetworkAvailable(this)) {
                // Same check as above: switching to Ookla relaunches only if the stored value
                // differs from this item's uppercased title.
                if (!prefs.getString("PKEY_19",
                        getString(R.string.speedtest_tester_default)).equals(item.toString().toUpperCase())) {
                    prefsEditor.putString("PKEY_19",
                            getString(R.string.speedtest_tester_ookla)).apply();
                    item.setChecked(true);
                    templateIntent.putExtra(getString(R.string.web_title),
                            getString(R.string.speedtest_ookla_title));
                    templateIntent.putExtra(getString(R.string.web_url), "");
                    templateIntent.putExtra(getString(R.string.web_data), data);
                    startActivity(templateIntent);
                    finish();
                }
            } else {
                Toast.makeText(this, getString(R.string.error_connection_msg), Toast.LENGTH_LONG).show();
            }
        } else if (item_id == R.id.menu_refresh) {
            if (AppHelper.isNetworkAvailable(this)) {
                // Refresh needs a connection; restartWith relaunches with the current title, url
                // and data.
                restartWith(templateIntent);
            } else {
                Toast.makeText(this, getString(R.string.error_connection_msg), Toast.LENGTH_LONG).show();
            }
        }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Relaunches this activity with the current title, url and data, so the new instance rebuilds
     * the same page. setFlags replaces any flags the intent already had, and
     * overridePendingTransition(0, 0) suppresses the transition.
     */
    public final void restartWith(final Intent intent) {
        // Disable the launch animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Don't animate if restarting.
        overridePendingTransition(ZERO, ZERO);

        intent.putExtra(getString(R.string.web_title), title);
        intent.putExtra(getString(R.string.web_url), url);
        intent.putExtra(getString(R.string.web_data), data);
        startActivity(intent);
        finish();
    }
}
