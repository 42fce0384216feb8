package net.alrolin.openvpn;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import app.AppConstant;
import app.AppHelper;
import app.ConnectionStatusActivity;
import app.SystemPreferenceExpert;
import app.V2rayService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityUpdateTask;
import unnamed.AdBannerView;
import unnamed.AdSizes;
import unnamed.BalloonTooltip;
import unnamed.CipherUtils;
import unnamed.ConnectCallback;
import unnamed.ConnectTask;
import unnamed.DownloadConfigTask;
import unnamed.ConnectionStateListener;
import unnamed.ExpertClickListener;
import unnamed.JsonStreamEncoder;
import unnamed.LogBuffer;
import unnamed.MenuActionListener;
import unnamed.MenuClickListener;
import unnamed.ObjectHolder;
import unnamed.PayloadListAdapter;
import unnamed.PrefsUtil;
import unnamed.ResourceStore;
import unnamed.ServerHolder;
import unnamed.ServerListAdapter3;
import unnamed.ServerSelectCallback;
import unnamed.SwitchCheckListener;
import unnamed.TutorialStepListener;

import xyz.eutvpn.app.R;
import xyz.eutvpn.widgets.SpaceNavigationView;

/**
 * The expert client: the selected server and payload over their lists with filter tabs and
 * search, a custom payload and proxy, a bottom bar whose centre button connects, and a guided
 * tour of the screen.
 */
public class OpenVPNExpertClientActivity extends OpenVPNBaseActivity
        implements ConnectionStateListener, MenuActionListener, AdapterView.OnItemClickListener {

    static {
        System.loadLibrary("keys");
    }

    public static final int INITIAL_FLAG = 0;

    public static native String getDownloadConfigurationHost();

    public ListView serverListView, payloadListView;
    /** The selected server and payload, shown as rows of their lists above them. */
    public View serverItemView, payloadItemView;
    public SpaceNavigationView spaceNavigationView;
    public View centreButtonLoader, upgradeButton, customProxyWrapper, customProxyDivider;
    public LinearLayout logsButton, ipCheckerButton, filterTabs, searchPanel, payloadControls;
    public AutoCompleteTextView payloadMethodInput;
    public EditText payloadInput, proxyHostInput, proxyPortInput, searchInput;
    public CompoundButton customPayloadSwitch;
    public ImageView clientFlag;
    public ServerListAdapter3 serverAdapter;
    /** The adapter the server rows and search come from. */
    public ServerListAdapter3 serverSource;
    public PayloadListAdapter payloadAdapter;
    public JsonStreamEncoder serverLoader;
    /** The server rows as last listed, before any search. */
    public ArrayList filterTypes = new ArrayList<>();
    public String defaultPagerType, defaultPagerRegion;
    /** The list the search panel filters. */
    public ListView searchTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_expert);
        initializeMain();
        defaultPagerType = getString(R.string.filtering_all);
        defaultPagerRegion = getString(R.string.filtering_all);

        serverListView = findViewById(R.id.server_list);
        payloadListView = findViewById(R.id.payload_list);
        spaceNavigationView = findViewById(R.id.space_navigation);
        centreButtonLoader = findViewById(R.id.centre_loader);
        upgradeButton = findViewById(R.id.upgrade_btn);
        logsButton = findViewById(R.id.logs_btn);
        ipCheckerButton = findViewById(R.id.ip_checker_btn);
        filterTabs = findViewById(R.id.filter_tabs);
        searchPanel = findViewById(R.id.search_panel);
        searchInput = findViewById(R.id.search_input);
        payloadControls = findViewById(R.id.payload_controls);
        payloadMethodInput = findViewById(R.id.payload_method);
        payloadInput = findViewById(R.id.payload_input);
        proxyHostInput = findViewById(R.id.proxy_host_input);
        proxyPortInput = findViewById(R.id.proxy_port_input);
        customProxyWrapper = findViewById(R.id.custom_proxy_wrapper);
        customProxyDivider = findViewById(R.id.custom_proxy_divider);
        customPayloadSwitch = findViewById(R.id.custom_payload_switch);
        clientFlag = findViewById(R.id.client_country_flag);
        LayoutInflater inflater = getLayoutInflater();
        FrameLayout selectedServer = findViewById(R.id.selected_server);
        FrameLayout selectedPayload = findViewById(R.id.selected_payload);
        serverItemView = inflater.inflate(R.layout.listview_server, selectedServer, false);
        payloadItemView = inflater.inflate(R.layout.listview_payload, selectedPayload, false);
        selectedServer.addView(serverItemView);
        selectedPayload.addView(payloadItemView);

        setSupportActionBar(findViewById(R.id.toolbar));
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        setupNavigation();

        spaceNavigationView.addSpaceItem("Settings", R.drawable.ic_misc);
        spaceNavigationView.addSpaceItem("Status", R.drawable.ic_notification);
        spaceNavigationView.addSpaceItem("Import", R.drawable.ic_restore);
        spaceNavigationView.setItemClickListener(v -> {
            if ((int) v.getTag() == 2) {
                showImportDialog();
                return;
            }
            startActivity((int) v.getTag() == 0
                    ? new Intent(this, SystemPreferenceExpert.class)
                    : new Intent(this, ConnectionStatusActivity.class).putExtra("host", vpnPrefs.getString("server_host", "")));
        });
        spaceNavigationView.setSpaceOnClickListener(new ServerHolder(this, this, 0, false));
        centreButtonLoader.setVisibility(View.GONE);
        if (AppHelper.isProMode(this)) {
            upgradeButton.setVisibility(View.GONE);
        }

        findViewById(R.id.vip_btn).setOnClickListener(new ExpertClickListener(this, 0));
        findViewById(R.id.search_server_btn).setOnClickListener(new ExpertClickListener(this, 1));
        findViewById(R.id.search_payload_btn).setOnClickListener(new ExpertClickListener(this, 2));
        findViewById(R.id.search_close_btn).setOnClickListener(new ExpertClickListener(this, 3));
        payloadMethodInput.setOnClickListener(new ExpertClickListener(this, 4));
        findViewById(R.id.custom_payload_guide_btn).setOnClickListener(new ExpertClickListener(this, 5));
        findViewById(R.id.favorites_btn).setOnClickListener(new ExpertClickListener(this, 10));
        upgradeButton.setOnClickListener(new ExpertClickListener(this, 11));
        logsButton.setOnClickListener(new ExpertClickListener(this, 12));
        ipCheckerButton.setOnClickListener(new ExpertClickListener(this, 13));
        findViewById(R.id.hotspot_btn).setOnClickListener(new ExpertClickListener(this, 14));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchTarget != null && searchTarget.getAdapter() instanceof Filterable list) {
                    list.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        boolean customPayload = vpnPrefs.getBoolean(getString(R.string.custom_payload_switch), false);
        customPayloadSwitch.setChecked(customPayload);
        customPayloadSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));
        boolean customProxy = vpnPrefs.getBoolean("PKEY_44", false);
        customProxyWrapper.setVisibility(customProxy ? View.VISIBLE : View.GONE);
        customProxyDivider.setVisibility(customProxy ? View.VISIBLE : View.GONE);
        setPayloadControlsVisible(customPayload ? View.VISIBLE : View.GONE);

        // The favourites database lets the list count and filter the favourite servers.
        serverLoader = new JsonStreamEncoder(this, new ServerSelectCallback(this, resourceStore), new ObjectHolder(this), vpnPrefs);
        refreshServers();
        saveServer(getSelectedServerIndex());
        loadCountryFlag();
        refreshPayloads();
        savePayload(vpnPrefs.getInt("PKEY_5.1", 1));
        AppHelper.runIfNetworkAvailable(this, new ActivityUpdateTask(this, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (vpnPrefs.getBoolean("PKEY_22", false)) {
            refreshDeviceIp();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelStatusRefresh();
        scheduleBlockedAppCheck();
        if (!appPrefs.getString("server_routine_self_maintenance_notification", "server_maintenance").equals("disabled")) {
            scheduleMaintenanceAlert();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vpnPrefs.edit().putInt("PKEY_21", -1).apply();
        if (whatsNewDialog != null && whatsNewDialog.isShowing()) {
            whatsNewDialog.dismiss();
        }
        disconnectOnClose();
    }

    // Lists

    /** Rebuilds the server list and its filter tabs for the current filter. */
    public void refreshServers() {
        try {
            serverLoader.buildServerList();
        } catch (JSONException ignored) {
        }
        serverAdapter = new ServerListAdapter3(this, (ArrayList) serverLoader.options);
        serverSource = serverAdapter;
        String selected = vpnPrefs.getString("PKEY_10.1", getString(R.string.filtering_all));
        filterTabs.removeAllViews();
        for (Object category : (ArrayList) serverLoader.pendingName) {
            TextView tab = new TextView(this);
            tab.setText(category.toString());
            int padding = AppHelper.dpToPx(this, 10);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setTextColor(getColor(category.toString().equals(selected) ? R.color.white : R.color.secondary));
            tab.setOnClickListener(v -> selectFilterPage(category.toString()));
            filterTabs.addView(tab);
        }
        runOnUiThread(new ActivityUpdateTask(this, 1));
    }

    /** Shows the servers of one filter (a type, a region, VIP, OTA ...). */
    public void selectFilterPage(String filter) {
        vpnPrefs.edit().putString("PKEY_10.1", filter).apply();
        refreshServers();
    }

    public void setTabTouchListeners(boolean enabled) {
        for (int i = 0; i < filterTabs.getChildCount(); i++) {
            filterTabs.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Lists the payloads of the client's country, grouped by network under a header row, and
     * stores them as the filtered payloads savePayload reads.
     */
    public void refreshPayloads() {
        String country = vpnPrefs.getString("client_country_code", "");
        List<Object> rows = new ArrayList<>();
        try {
            JSONArray payloads = new JSONArray(CipherUtils.decrypt(ResourceStore.getJSONObjectDataResource(
                    getString(R.string.resources_payload)).getString(getString(R.string.data))));
            String network = null;
            for (int i = 0; i < payloads.length(); i++) {
                JSONObject payload = payloads.getJSONObject(i);
                if (!country.isEmpty() && !payload.optString("network_country_code").equalsIgnoreCase(country)) {
                    continue;
                }
                if (!payload.optString("network_code").equals(network)) {
                    network = payload.optString("network_code");
                    rows.add(new JSONObject().put("name", "GROUP").put("network_code", network)
                            .put("network_color", payload.optString("network_color", "#FFFFFF")));
                }
                rows.add(payload);
            }
            String type = getString(R.string.filtered_payload);
            ResourceStore.deleteResource(type);
            ContentValues values = new ContentValues();
            values.put("version_code", 1);
            values.put("type", type);
            values.put("data", CipherUtils.encrypt("@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw", "X1@//!!7X3,_-(|M", new JSONArray(rows).toString()));
            ResourceStore.database.insert("resources", null, values);
        } catch (JSONException | RuntimeException ignored) {
        }
        payloadAdapter = new PayloadListAdapter(this, new ArrayList<>(rows));
        runOnUiThread(new ActivityUpdateTask(this, 6));
    }

    /** Shows the flag of the client's country (the payloads' country). */
    public void loadCountryFlag() {
        String code = vpnPrefs.getString("client_country_code", "");
        try (InputStream in = getAssets().open("flags/flag_" + code.toLowerCase() + ".png")) {
            clientFlag.setImageDrawable(Drawable.createFromStream(in, null));
        } catch (IOException e) {
            clientFlag.setImageResource(R.drawable.flag_default);
        }
    }

    public void showSearchPanel(ListView target, String type) {
        searchTarget = target;
        searchInput.setText("");
        searchInput.setHint(type.equals("SERVER") ? "Search server" : "Search payload");
        searchPanel.setVisibility(View.VISIBLE);
        searchInput.requestFocus();
    }

    public void hideSearchPanel() {
        searchInput.setText("");
        searchPanel.setVisibility(View.GONE);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchTarget = null;
    }

    /** Shows (VISIBLE) or hides (GONE) the custom payload fields; the payload list takes the other. */
    public void setPayloadControlsVisible(int visibility) {
        payloadControls.setVisibility(visibility);
        findViewById(R.id.payload_list_wrapper).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == serverListView) {
            saveServer(serverAdapter.originalItems.indexOf(parent.getItemAtPosition(position)));
            serverAdapter.bindView(serverItemView, getSelectedServerIndex(), false);
            boolean gaming = vpnPrefs.getBoolean("server_is_gaming", false);
            PrefsUtil.putBoolean(vpnPrefs, "PKEY_13.1", !gaming);
            gamepadWrapper.setVisibility(gaming ? View.VISIBLE : View.GONE);
        } else if (parent == payloadListView) {
            savePayload(payloadAdapter.payloadList.indexOf(parent.getItemAtPosition(position)));
            payloadAdapter.bindView(payloadItemView, vpnPrefs.getInt("PKEY_5.1", 1), false);
        }
        if (searchPanel.getVisibility() == View.VISIBLE) {
            hideSearchPanel();
        }
    }

    /**
     * Asks for an account's code and an optional name for its server, then downloads the account's
     * configuration and imports it as an OTA server (DownloadConfigTask, ImportResponseHandler).
     */
    public void showImportDialog() {
        EditText name = new EditText(this);
        name.setHint("Server name (optional)");
        EditText code = new EditText(this);
        code.setHint("Account code");
        LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(name);
        fields.addView(code);
        new AlertDialog.Builder(this)
                .setTitle("Import configuration")
                .setView(fields)
                // The name only goes into the request's URL, so it is sent URL-encoded.
                .setPositiveButton("Import", (dialog, which) -> new DownloadConfigTask(this, this,
                        code.getText().toString().trim(), Uri.encode(name.getText().toString().trim()), 0).execute())
                .setNegativeButton(R.string.cancel_btn, null)
                .show();
    }

    // Connection

    /**
     * Asks for the server account first when the server needs one (OTA or authorised servers
     * without stored credentials, or always when askAgain); then connects.
     */
    public void showAccountDialog(boolean askAgain) {
        boolean needsAccount = vpnPrefs.getString("server_source", "").equals(getString(R.string.ota))
                || vpnPrefs.getBoolean(getString(R.string.prefs_authorize), false);
        if (!needsAccount || (!askAgain && !getUsername().isEmpty() && !getPassword().isEmpty())) {
            MenuClickListener.connect(this);
            return;
        }
        String serverId = vpnPrefs.getString("server_id", "");
        EditText user = new EditText(this);
        user.setHint("Username");
        user.setText(getUsername());
        EditText pass = new EditText(this);
        pass.setHint("Password");
        pass.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(user);
        fields.addView(pass);
        new AlertDialog.Builder(this)
                .setTitle(getServerDisplayName())
                .setView(fields)
                .setPositiveButton(R.string.connect, (dialog, which) -> {
                    vpnPrefs.edit().putString(serverId + getString(R.string.vpn_user), user.getText().toString())
                            .putString(serverId + getString(R.string.vpn_pass), pass.getText().toString()).apply();
                    MenuClickListener.connect(this);
                })
                .setNegativeButton(R.string.cancel_btn, null)
                .show();
    }

    @Override
    public void prepareConnection() {
        String config;
        try {
            config = CipherUtils.decrypt(vpnPrefs.getString("server_configuration", ""));
        } catch (Exception e) {
            config = "";
        }
        String proto = appPrefs.getString(getString(R.string.vpn_proto), getString(R.string.adaptive));
        String tcpPort = vpnPrefs.getString("server_ovpn_port", ""), udpPort = vpnPrefs.getString("server_ovpn_udp_port", "");
        if (!config.isEmpty()) {
            if (proto.equals(getString(R.string.protocol_udp))) {
                config = replacePort(config.replace(getString(R.string.config_protocol_tcp), getString(R.string.config_protocol_udp)), tcpPort, udpPort);
            } else if (proto.equals(getString(R.string.protocol_tcp))) {
                config = replacePort(config.replace(getString(R.string.config_protocol_udp), getString(R.string.config_protocol_tcp)), udpPort, tcpPort);
            }
            String method, payloadHost, specialHost = "", resolvedHost = "";
            String proxyIp = vpnPrefs.getString("server_proxy_ip", ""), proxyPort = vpnPrefs.getString("server_proxy_port", "");
            if (customPayloadSwitch.isChecked()) {
                method = payloadMethodInput.getText().toString();
                payloadHost = payloadInput.getText().toString();
                if (vpnPrefs.getBoolean("PKEY_44", false) && !TextUtils.isEmpty(proxyHostInput.getText())) {
                    proxyIp = proxyHostInput.getText().toString();
                    proxyPort = proxyPortInput.getText().toString();
                }
            } else {
                method = vpnPrefs.getString("payload_method", "");
                payloadHost = CipherUtils.decrypt(vpnPrefs.getString("payload_host", ""));
                specialHost = CipherUtils.decrypt(vpnPrefs.getString("payload_special_host", ""));
                resolvedHost = vpnPrefs.getString("payload_resolved_special_host", "");
            }
            if (method.equals(AppConstant.METHOD_V2RAY) || method.equals(AppConstant.METHOD_V2RAY_PLUS)) {
                // The V2ray core carries the tunnel: it listens on its local port and relays through the
                // server to the OpenVPN host and port that the remote line named.
                Intent v2ray = new Intent(this, V2rayService.class)
                        .putExtra("remote_host", CipherUtils.decrypt(vpnPrefs.getString("server_ip", "")))
                        .putExtra("remote_port", Integer.parseInt(vpnPrefs.getString("server_v2ray_vless_port", "")))
                        .putExtra("uuid", vpnPrefs.getString("vduuid", ""))
                        .putExtra("sni", payloadHost).putExtra("ws_host", payloadHost);
                Matcher remote = Pattern.compile("(?m)^remote[ \t]+(\\S+)[ \t]+(\\d+)").matcher(config);
                if (remote.find()) {
                    v2ray.putExtra("openvpn_host", remote.group(1)).putExtra("openvpn_port", Integer.parseInt(remote.group(2)));
                }
                startService(v2ray);
                config = config.replaceAll("(?m)^remote .*$", "remote 127.0.0.1 " + V2rayService.LOCAL_PORT);
            } else if (!payloadHost.isEmpty()) {
                config += "\n" + AppHelper.buildProxyConfig(method, payloadHost, specialHost.isEmpty() ? proxyIp : specialHost, proxyPort, resolvedHost);
            }
        }
        vpnPrefs.edit().putString("server_processed_configuration",
                CipherUtils.encrypt(CipherUtils.RESOURCE_KEY, CipherUtils.RESOURCE_IV, config)).apply();
        JSONObject server = new JSONObject();
        try {
            server.put("server_code", vpnPrefs.getString("server_code", ""))
                    .put("server_type", vpnPrefs.getString("server_type", ""))
                    .put("server_vip", vpnPrefs.getBoolean("server_is_vip", false))
                    .put("server_gaming", vpnPrefs.getBoolean("server_is_gaming", false));
        } catch (JSONException ignored) {
        }
        durationView.setText(AppHelper.formatHoursMinutesSeconds(0));
        bytesInView.setText(AppHelper.formatBytes(0));
        bytesOutView.setText(AppHelper.formatBytes(0));
        connectWithProfile(getServerDisplayName(), vpnPrefs.getString("server_processed_configuration", ""), proto,
                appPrefs.getString(getString(R.string.ipv6), ""), appPrefs.getString(getString(R.string.conn_timeout), ""),
                getUsername(), getPassword(), getPrivateKey(), appPrefs.getString(getString(R.string.compression_mode), ""), "",
                toLabel(getString(R.string.connect_android)), server.toString());
    }

    @Override
    public void onConnecting(Context context) {
        centreButtonLoader.setVisibility(View.VISIBLE);
        runOnUiThread(new ActivityUpdateTask(this, 7));
        if (vpnService != null) {
            vpnService.logEntries.clear();
        }
        LogBuffer.entries.clear();
        LogBuffer.attach(this);
        AppHelper.setKeepScreenOn(context, true);
        logLineAndShowPanel("Connecting via " + appPrefs.getString(getString(R.string.vpn_proto), getString(R.string.adaptive)).toUpperCase()
                + " protocol", false);
    }

    @Override
    public void onReady() {
        centreButtonLoader.setVisibility(View.GONE);
    }

    @Override
    public void onConnected() {
        centreButtonLoader.setVisibility(View.GONE);
        AppHelper.setKeepScreenOn(this, false);
        PrefsUtil.putBoolean(vpnPrefs, "PKEY_22", true);
        updateConnectionState(0, true);
        startConnectTask(false, false, true, true);
        if (!AppHelper.isNoAdsMode(this)) {
            trackActivity(this);
        }
    }

    @Override
    public void onDisconnected(boolean finalResponse) {
        AppHelper.setKeepScreenOn(this, false);
        cancelStatusRefresh();
        centreButtonLoader.setVisibility(View.GONE);
        PrefsUtil.putBoolean(vpnPrefs, "PKEY_22", false);
        updateConnectionState(0x10000, false);
        stopService(new Intent(this, V2rayService.class));
        if (finalResponse) AppHelper.disconnectVpn(this, true);
    }

    @Override
    public void updateConnectionState(int level, boolean connected) {
        invalidateOptionsMenu();
        if ((level & 0x10000) != 0 || vpnPrefs.getBoolean("PKEY_22", false) == connected) {
            serverListView.setEnabled(!connected);
            payloadListView.setEnabled(!connected);
            setTabTouchListeners(!connected);
            runOnUiThread(new ActivityUpdateTask(this, connected ? 10 : 2));
            if (connected) {
                refreshDeviceIp();
            } else {
                cancelStatusRefresh();
            }
        }
    }

    @Override
    public void togglePause(int currentState) {
        if (vpnService == null || !vpnService.active) {
            return;
        }
        if (currentState == R.string.pause) {
            vpnService.pauseController.resume();
            runOnUiThread(new ActivityUpdateTask(this, 10));
            AppHelper.showToast(this, "Resumed");
        } else {
            vpnService.pauseController.pause("gms");
            vpnService.handler.removeCallbacks(vpnService.statusRunnable);
            runOnUiThread(new ActivityUpdateTask(this, 9));
            AppHelper.showToast(this, "Paused");
        }
    }

    @Override
    public void configureAdView(AdBannerView adView) {
        adView.setAdSize(AdSizes.BANNER);
    }

    @Override
    public void startConnectTask(boolean showDialogs, boolean showNoConnection, boolean runPingLoop, boolean useCurrentServer) {
        if (!AppHelper.isNetworkAvailable(this)) {
            if (showNoConnection) {
                AppHelper.showToast(this, getString(R.string.error_connection_msg));
            }
            return;
        }
        if (runPingLoop) {
            AppHelper.runIfNetworkAvailable(this, null);
        }
        new ConnectTask(this, this, showDialogs, showNoConnection, useCurrentServer, new ConnectCallback(this, 0)).execute();
    }

    // Guided tour: each step's tooltip hands on to the next TutorialStepListener index (-1: none);
    // a standalone tooltip is shown on its own, outside the tour.

    @Override
    public void showPendingDialog() {
        new TutorialStepListener(this, 2).onAction();
    }

    private void tooltip(View anchor, String title, String html, int next) {
        BalloonTooltip tooltip = new BalloonTooltip(this, anchor);
        tooltip.gravity = 1;
        tooltip.alignment = 1;
        tooltip.setTitle(title);
        tooltip.setContentSpan((Spannable) Html.fromHtml(html, 0));
        if (next >= 0) {
            tooltip.dismissListener = new TutorialStepListener(this, next);
        }
        tooltip.show();
    }

    public void showGamingTutorial(boolean standalone) {
        tooltip(gamepadWrapper, "GAMING APPS", "Choose the apps that use<br/>the gaming server", standalone ? -1 : 0);
    }

    public void showHotspotTutorial(boolean standalone) {
        tooltip(findViewById(R.id.hotspot_btn), "HOTSPOT", "Share this connection<br/>with other devices", standalone ? -1 : 7);
    }

    public void showUpgradeTutorial(boolean standalone) {
        tooltip(upgradeButton, "UPGRADE", "Remove ads and unlock<br/>the PRO servers", standalone ? -1 : 8);
    }

    public void showProtocolGuide() {
        tooltip(customPayloadSwitch, "CUSTOM PAYLOAD", "Use your own payload,<br/>method and proxy", 8);
    }

    public void showFavoritesGuide() {
        tooltip(findViewById(R.id.favorites_btn), "FAVORITES", "Keep the servers<br/>you use most at hand", 10);
    }

    public void showLatencyGuide() {
        tooltip(serverItemView, "LATENCY", "Lower latency means<br/>a faster response", 14);
    }

    public void showVipTutorial() {
        tooltip(findViewById(R.id.vip_btn), "VIP ACCESS", "Earn VIP time to use<br/>the VIP servers", 15);
    }

    /** The tour's last step: the tour is not offered again. */
    public void showSpeedtestTutorial() {
        PrefsUtil.putBoolean(vpnPrefs, "PKEY_3", false);
        tooltip(spaceNavigationView.getChildAt(1), "SPEED TEST", "Measure the connection<br/>from the status screen", -1);
    }
}
