/*
 * Main screen of a VPN client. It builds the connection configuration from stored preferences,
 * animates the connect button, shows the selected server's flag and tags, and hosts a searchable
 * server list in a bottom sheet. onCreate looks up the views, fills the server list, saves the
 * current selection and wires clicks through MenuClickListener, which takes a numeric action code.
 * prepareConnection decrypts the stored config, rewrites its protocol, port and DNS lines from the
 * user's settings, stores the re-encrypted result and passes it to connectWithProfile. The
 * connection callbacks set or clear the "PKEY_22" flag in vpnPrefs and then call
 * updateConnectionState, which switches between the idle pulse and the connected spin and locks
 * server selection while connected.
 */
package net.alrolin.openvpn;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.AppConstant;
import app.AppHelper;
import app.VIPAccessControlActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ProgressUpdateListener;
import unnamed.ServerListAdapter;
import unnamed.CreditsSyncTask;
import unnamed.ConnectionStateListener;
import unnamed.TrafficCounter;
import unnamed.ConnectTask;
import unnamed.InstalledAppsLoader;
import unnamed.JsonStreamEncoder;
import unnamed.MenuClickListener;
import unnamed.OpenVpnUiTask;
import unnamed.CipherUtils;
import unnamed.AdSizes;
import unnamed.ArcProgressListener;
import unnamed.ServerSelectCallback;
import unnamed.AdBannerView;
import unnamed.ConnectCallback;
import unnamed.PrefsUtil;
import unnamed.LogBuffer;
import unnamed.UpdateCheckTask;
import unnamed.MenuActionListener;
import unnamed.VipServerRunnable;

import xyz.eutvpn.app.R;
import xyz.eutvpn.widgets.ArcRingView;
import xyz.eutvpn.widgets.BouncingDotsLoader;

public class OpenVPNBasicClientActivity extends OpenVPNBaseActivity implements MenuActionListener, AdapterView.OnItemClickListener, ConnectionStateListener {

    static {
        // Loads the native "keys" library when the class is first used, so
        // getDefaultDigitalSystem1 and getDefaultDigitalSystem2 can be called later; without it
        // those calls throw UnsatisfiedLinkError.
        System.loadLibrary("keys");
    }

    public FrameLayout connectButtonContainer;
    public BouncingDotsLoader latencyLoader;
    public View pulseView;
    public ArcRingView arcRingView;
    /**
     * Idle "tap to connect" animation. startPulseAnimation replaces it, and it is cancelled when
     * the connected state is shown.
     */
    public ValueAnimator pulseAnimator;
    /**
     * Runs only while connected. It is paused by togglePause, and it is cancelled and set to null
     * when the idle state is shown.
     */
    public ValueAnimator spinAnimator;
    public BouncingDotsLoader tapLoader;
    public TextView tapText, statusText;
    public  FrameLayout bottomSheetContainer;
    public  ConstraintLayout changeLocationLayout;
    public  ImageView connectIcon;
    public  ImageView arrowIcon;
    public  LinearLayout bottomPanelContent;
    public  ImageView logPanelIcon;
    public  ImageView speedtestIcon;
    public  LinearLayout bottomSheetView;
    public  ServerListAdapter serverAdapter;
    public  JsonStreamEncoder serverLoader;
    public static final int initialOffset = 0;
    /**
     * Height of the change-location bar in pixels. It stays 0 until onWindowFocusChanged records
     * it the first time the window gains focus.
     */
    public int changeLocationHeight = 0;
    public NestedScrollView scrollView;
    public ListView serverList;
    public ImageView serverFlag;
    public TextView serverLatencyText, serverName;
    public EditText  searchField;

    @Override
    public final void prepareConnection() {
        // Label for this connection request, passed through toLabel as the profile argument of
        // connectWithProfile.
        String connectProfile = getString(R.string.connect_android);
        // Starts empty so that if decryption throws, the empty string is what gets encrypted and
        // stored below.
        String input = "";
        try {

            // port is the stored general port and portDefault the UDP port. The two branches below
            // pass them to replacePort in opposite order.
            String port = vpnPrefs.getString("server_ovpn_port", "");
            String portDefault = vpnPrefs.getString("server_ovpn_udp_port", "");

            String originalConfig = vpnPrefs.getString("server_configuration", "");
            // The stored configuration is encrypted at rest. Every rewrite below works on the
            // decrypted text.
            input = CipherUtils.decrypt(originalConfig);

            // An empty decrypted config skips all rewriting and is stored as empty.
            if (!input.isEmpty()) {
                // modify dns
                String dns1 = appPrefs.getString("custom_dns1", "");
                String dns2 = appPrefs.getString("custom_dns2", "");


                // Any protocol setting other than UDP or TCP, such as the adaptive default,
                // matches neither branch, so the config keeps the protocol and port it was
                // delivered with.
                if (appPrefs.getString(getString(R.string.vpn_proto), getString(R.string.adaptive)).equals(getString(R.string.protocol_udp))) {
                    input = input.replace(getString(R.string.config_protocol_tcp), getString(R.string.config_protocol_udp));
                    // The protocol text is swapped first, then the stored port on the remote and port
                    // lines is swapped for the UDP port when both port values are set. The TCP branch
                    // below does both swaps the other way round.
                    input = replacePort(input, port, portDefault);
                } else if (appPrefs.getString(getString(R.string.vpn_proto), getString(R.string.adaptive)).equals(getString(R.string.protocol_tcp))) {
                    // TCP mode: the UDP protocol text becomes TCP, and the UDP port is put back to
                    // the general port.
                    input = input.replace(getString(R.string.config_protocol_udp), getString(R.string.config_protocol_tcp));
                    input = replacePort(input, portDefault, port);
                }

                if (!dns1.isEmpty()) input = input.replace(getDefaultDigitalSystem1(), AppConstant.dnsSpaceString + dns1);

                if (!dns2.isEmpty()) input = input.replace(getDefaultDigitalSystem2(), AppConstant.dnsSpaceString + dns2);
            }

        } catch (Exception ignored) {
        }

        // This runs even after a swallowed exception. input then holds whatever the last completed
        // step left, for example "" if decrypt threw. The result is re-encrypted with the resource
        // key and IV.
        vpnPrefs.edit().putString("server_processed_configuration", CipherUtils.encrypt(CipherUtils.RESOURCE_KEY, CipherUtils.RESOURCE_IV, input)).apply();


        // Reads back the value just written. apply() updates the in-memory preferences at once, so
        // this returns the new encrypted text, and that encrypted form is what connectWithProfile
        // receives.
        String config = vpnPrefs.getString("server_processed_configuration", "");
        String server = getServerDisplayName();
        String username = getUsername(), password = getPassword(), privateKey = getPrivateKey();

        String vpnProtocol = appPrefs.getString(getString(R.string.vpn_proto), getString(R.string.adaptive));
        String vpnIpv6 = appPrefs.getString(getString(R.string.ipv6), "");
        String vpnConnectionTimeout = appPrefs.getString(getString(R.string.conn_timeout), "");
        String vpnCompression = appPrefs.getString(getString(R.string.compression_mode), "");
        String splitTunnel = "";


        // Extra metadata for the connection: server code, type and the VIP and gaming flags,
        // passed as a JSON string in the last argument.
        JSONObject serverJSON = new JSONObject();

        try {
            serverJSON.put("server_code", vpnPrefs.getString("server_code", ""));
            serverJSON.put("server_type", vpnPrefs.getString("server_type", ""));
            serverJSON.put("server_vip", vpnPrefs.getBoolean("server_is_vip", false));
            serverJSON.put("server_gaming", vpnPrefs.getBoolean("server_is_gaming", false));
        } catch (JSONException ignored) {

        }

        // Resets the duration and traffic counters to zero before connecting, so figures from an
        // earlier session are not shown.
        durationView.setText(AppHelper.formatHoursMinutesSeconds(0));
        bytesInView.setText(AppHelper.formatBytes(0));
        bytesOutView.setText(AppHelper.formatBytes(0));

        connectWithProfile(server, config, vpnProtocol, vpnIpv6, vpnConnectionTimeout, username, password, privateKey, vpnCompression, splitTunnel, toLabel(connectProfile), serverJSON.toString());
    }

    @Override
    public final void onDisconnected(boolean finalResponse) {
        // Clears the keep-screen-on flag that onConnecting set.
        AppHelper.setKeepScreenOn(this, false);

        cancelStatusRefresh();

        // Clears the connected flag before the UI update below.
        PrefsUtil.putBoolean(vpnPrefs, "PKEY_22", false);

        // 65536 is 0x10000, the bit that makes updateConnectionState skip its comparison with the
        // stored flag. The idle branch therefore always runs here.
        updateConnectionState(65536, false);

        statusText.setText(getString(R.string.disconnected));
        tapText.setVisibility(View.VISIBLE);
        tapLoader.stopAnimation();

        // Only a final response also calls AppHelper.disconnectVpn; otherwise only the UI is
        // reset.
        if (finalResponse) AppHelper.disconnectVpn(this, true);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Re-reads the selected server from vpnPrefs every time the screen comes back to the
        // front.
        showServerDetails();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Stops the periodic status refresh while the activity is not visible, then schedules the
        // blocked-app check.
        cancelStatusRefresh();

        scheduleBlockedAppCheck();
    }


    @Override
    public final void onStart() {
        super.onStart();


        // A connect state of 2 found on start is moved on to 3. Other values are left as they are.
        if (connectState == 2) {
            connectState = 3;
        }

        // "PKEY_22" is true while connected (see onConnected), so the device IP is refreshed only
        // for a live connection.
        if (vpnPrefs.getBoolean("PKEY_22", false)) {
            refreshDeviceIp();
        }

        AtomicInteger counter = AppHelper.counter;

        // Zero for both resources turns off the activity transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Resets "PKEY_21" to -1 when the activity is destroyed.
        vpnPrefs.edit().putInt("PKEY_21", -1).apply();

        // Dismisses a dialog that is still showing so it is not left attached to a destroyed
        // window.
        if (whatsNewDialog != null && whatsNewDialog.isShowing()) {
            whatsNewDialog.dismiss();
        }

        disconnectOnClose();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The layout height is 0 until the view has been measured. The == 0 guard records it only
        // once, at the first focus after layout.
        if (hasFocus && changeLocationHeight == 0) {
            changeLocationHeight = changeLocationLayout.getHeight();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.basic_main_menu, menu);

        // Each action view keeps its left, top and bottom padding, and its right padding is set to
        // 15dp converted to pixels.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            View actionView = item.getActionView();

            if (actionView != null) {
                int paddingHorizontal = 15;
                actionView.setPadding(actionView.getPaddingLeft(), actionView.getPaddingTop(), AppHelper.dpToPx(this, paddingHorizontal), actionView.getPaddingBottom());
            }
        }

        MenuItem menuItem = menu.findItem(R.id.menu_hotspot);

        if (menuItem != null) {
            View actionView = menuItem.getActionView();

            if (actionView != null) {
                // Clicks on action views go straight to MenuClickListener with an action code (8
                // here), not through onOptionsItemSelected.
                actionView.setOnClickListener(new MenuClickListener(this, 8));
            }
        }

        MenuItem vipAccessControlMenu = menu.findItem(R.id.menu_vip_access_controller);
        if (vipAccessControlMenu != null) {
            // In pro mode the VIP access item is hidden unless "show_vip_access_control" is set.
            // Otherwise its action view gets action code 9.
            if (AppHelper.isProMode(this) && !appPrefs.getBoolean("show_vip_access_control", false)) {
                vipAccessControlMenu.setVisible(false);
            } else {
                View actionView = vipAccessControlMenu.getActionView();

                if (actionView != null) {
                    actionView.setOnClickListener(new MenuClickListener(this, 9));
                }
            }
        }

        MenuItem remove_ads_unlock_pro = menu.findItem(R.id.menu_remove_ads_unlock_pro);

        if (remove_ads_unlock_pro != null) {
            // The remove-ads/unlock-pro item is hidden in pro mode. Otherwise its action view
            // opens action code 1.
            if (AppHelper.isProMode(this)) {
                remove_ads_unlock_pro.setVisible(false);
            } else {
                View actionView = remove_ads_unlock_pro.getActionView();

                if (actionView != null) {
                    actionView.setOnClickListener(new MenuClickListener(this, 1));
                }
            }
        }

        // Returning true makes the menu show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every item selection without acting on it. The items work through the
        // action-view listeners set in onCreateOptionsMenu.
        return true;
    }

    @Override
    public final void togglePause(int currentState) {
        OpenVPNService service = vpnService;

        // Passing R.string.pause resumes the service; any other value pauses it.
        if (currentState == R.string.pause) {
            if (service.active) {
                service.pauseController.resume();
            }

            AppHelper.showToast(this, "Resumed");
        } else {
            if (service.active) {
                // The service's pause controller is paused with the reason string "gms".
                service.pauseController.pause("gms");
            }

            // The spin is paused rather than cancelled, so its progress is kept.
            if (spinAnimator != null && spinAnimator.isRunning()) {
                spinAnimator.pause();
            }

            if (vpnService != null) {
                // Removing the pending status runnable stops the periodic status updates while
                // paused.
                vpnService.handler.removeCallbacks(vpnService.statusRunnable);
            }

            AppHelper.showToast(this, "Paused");
        }
    }

    public final void hideBottomSheet() {
        // Clear & hide keyboard
        searchField.setText("");
        // Focus is cleared before the keyboard is hidden, using the search field's window token.
        searchField.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

        // Pull-to-refresh is re-enabled once the sheet closes.
        swipeRefresh.setEnabled(true);
        // The scrim fades to transparent over 200 ms, and OpenVpnUiTask with code 0 runs when the
        // fade ends.
        scrimView.animate().alpha(0f).setDuration(200).withEndAction(new OpenVpnUiTask(this, 0)).start();

        // Remove from parent
        if (bottomSheetView != null) {
            // Detaches the sheet from its parent. instanceof is also false for a null parent, so a
            // sheet that is already detached is skipped.
            ViewParent parent = bottomSheetView.getParent();

            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(bottomSheetView);
            }
        }

        arrowIcon.setImageResource(R.drawable.ic_arrow_up);
        // Removes the scroll view's touch listener as the sheet closes.
        scrollView.setOnTouchListener(null);
    }

    public final void refreshServerList() {
        try {
            // Fills serverLoader.options, the list handed to the adapter in onCreate, then posts
            // OpenVpnUiTask code 1 to the UI thread. Any exception is swallowed, and in that case
            // no UI task is posted.
            serverLoader.buildServerList();

            runOnUiThread(new OpenVpnUiTask(this, 1));
        } catch (Exception ignored) {
        }
    }

    public final void showServerDetails() {
        String server = vpnPrefs.getString("server_name", "");
        String serverCode = vpnPrefs.getString("server_code", "");
        String serverType = vpnPrefs.getString("server_type", "");
        // The server IP is stored encrypted and is decrypted before it is passed to the update
        // check below.
        String serverIP = CipherUtils.decrypt(vpnPrefs.getString("server_ip", ""));
        String publishAppPackage = vpnPrefs.getString("server_publish_app_package", "");

        boolean isVipServer = vpnPrefs.getBoolean("server_is_vip", false);
        boolean allowTorrent = vpnPrefs.getBoolean("server_allow_torrent", false);
        boolean isGamingServer = vpnPrefs.getBoolean("server_is_gaming", false);
        boolean isPrivateServer = vpnPrefs.getBoolean("server_is_private", false);

        LinearLayout serverIcon = findViewById(R.id.server_icon_tags);
        ImageView pro_server = findViewById(R.id.pro_server);
        ImageView secret_server = findViewById(R.id.secret_server);
        ImageView vip_server = findViewById(R.id.vip_server);
        ImageView allow_torrent = findViewById(R.id.allow_torrent);

        ImageView gaming_server = findViewById(R.id.gaming_server);

        // Hides every tag icon first, so tags of the previously shown server do not carry over to
        // the new one.
        if (serverIcon != null) {
            for (int i = 0; i < serverIcon.getChildCount(); i++) {
                View child = serverIcon.getChildAt(i);

                child.setVisibility(View.GONE);
            }
        }

        try {
            // The flag asset path comes from the lower-cased server code: "DE" gives
            // "flags/flag_de.png". A missing asset throws IOException and the default flag is
            // shown instead.
            String assetsPath = "flags/flag_" + serverCode.toLowerCase() + ".png";
            InputStream inputStream = getAssets().open(assetsPath);

            serverFlag.setImageDrawable(Drawable.createFromStream(inputStream, null));
        } catch (IOException ignored) {
            serverFlag.setImageResource(R.drawable.flag_default);
        }

        serverName.setText(server);

        // Servers of type "AUTO" show no tags. For other types each tag appears only when its flag
        // is set.
        if (!serverType.equals("AUTO")) {
            if (publishAppPackage.equals("PRO")) {
                pro_server.setVisibility(View.VISIBLE);
            }

            if (isPrivateServer) {
                secret_server.setVisibility(View.VISIBLE);
            }

            if (isVipServer) {
                vip_server.setVisibility(View.VISIBLE);
            }

            if (allowTorrent) {
                allow_torrent.setVisibility(View.VISIBLE);
            }

            if (isGamingServer) {
                gaming_server.setVisibility(View.VISIBLE);
            }
        }

        // Starts UpdateCheckTask for the decrypted server IP, with mode 1.
        UpdateCheckTask asyncTask = new UpdateCheckTask(this, serverIP, null, 1);
        asyncTask.execute();
    }

    @Override
    public final void configureAdView(AdBannerView adBannerView) {
        // This screen uses the standard banner ad size.
        adBannerView.setAdSize(AdSizes.BANNER);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below; otherwise they return null.
        setContentView(R.layout.activity_home_basic);
        initializeMain();

        // View
        connectButtonContainer = findViewById(R.id.connectButton);
        latencyLoader = findViewById(R.id.latencyLoader);
        pulseView = findViewById(R.id.pulseView);
        arcRingView = findViewById(R.id.arcRingView);
        tapLoader = findViewById(R.id.tapLoader);
        tapText = findViewById(R.id.tapText);
        statusText = findViewById(R.id.statusText);
        bottomSheetContainer = findViewById(R.id.bottomSheetContainer);
        changeLocationLayout = findViewById(R.id.changeLocation);
        connectIcon = findViewById(R.id.connectIcon);
        arrowIcon = findViewById(R.id.arrowOrCloseIcon);
        bottomPanelContent = findViewById(R.id.bottomPanelContent);
        logPanelIcon = findViewById(R.id.logPanelIcon);
        speedtestIcon = findViewById(R.id.speedtestIcon);
        serverFlag = findViewById(R.id.server_flag);
        serverLatencyText = findViewById(R.id.server_latency_tv);
        serverName = findViewById(R.id.server_name);
        scrollView = findViewById(R.id.scrollViewId);
        serverList = findViewById(R.id.server_list);

        // Components
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        NavigationView navigationView = findViewById(R.id.navigationView);
        LinearLayout menuBtn = findViewById(R.id.menuBtn);
        ObjectAnimator animator;

        setSupportActionBar(toolbar);
        navigationView.setNavigationItemSelectedListener(this);
        menuBtn.setOnClickListener(new MenuClickListener(this, 0));

        // Server View
        serverLoader = new JsonStreamEncoder(this, new ServerSelectCallback(this, resourceStore), null, vpnPrefs);

        serverAdapter = new ServerListAdapter(this, (ArrayList<JSONObject>) serverLoader.options);
        serverList.setDivider(null);
        serverList.setAdapter(serverAdapter);
        serverList.setOnItemClickListener(this);

        // The list is built before the selected index is saved, so saveServer works on loaded
        // data.
        refreshServerList();

        saveServer(getSelectedServerIndex());

        // OpenVpnUiTask code 2 runs only when a network is available.
        AppHelper.runIfNetworkAvailable(this, new OpenVpnUiTask(this, 2));

        // View Properties
        tapLoader.setDotColor(getColor(R.color.white));
        latencyLoader.setDotColor(getColor(R.color.white));

        // View Actions
        connectButtonContainer.setOnClickListener(new MenuClickListener(this, 2));
        startPulseAnimation();
        changeLocationLayout.setOnClickListener(new MenuClickListener(this, 3));
        logPanelIcon.setOnClickListener(new MenuClickListener(this, 4));
        bottomPanelContent.setOnClickListener(new MenuClickListener(this, 5));
        speedtestIcon.setOnClickListener(new MenuClickListener(this, 6));
        scrimView.setOnClickListener(new MenuClickListener(this, 7));

        setupNavigation();

        if (!AppHelper.isNoAdsMode(this)) {
            // "PKEY_25" holds the VIP access end time, 0 when absent. It is sent to
            // CreditsSyncTask and checked below.
            long vipAccessEndTime = vpnPrefs.getLong("PKEY_25", 0);

            CreditsSyncTask asyncTask = new CreditsSyncTask(this, 0, vipAccessEndTime, false, false);
            asyncTask.execute();

            // Only a stored value from 1 to 3600 (60 * 60) shows the expiry warning. 0 or negative
            // values and values above 3600 show nothing.
            if (vipAccessEndTime > 0 && vipAccessEndTime <= (60 * 60)) {
                VIPAccessControlActivity.showMessage(this, "VIP Access is about to expire", "🚀 Click here to Extend Now!", VIPAccessControlActivity.class.getName());
            }
        }

        ImageView mapImage = findViewById(R.id.mapBackground);
        
        // Slowly zoom the map background from 1.0 (100%) to 1.15 (115%)
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.15f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.15f);
        
        animator = ObjectAnimator.ofPropertyValuesHolder(mapImage, scaleX, scaleY);
        animator.setDuration(6000); // 6 seconds
        animator.start();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int parentId = parent.getId();

        // Any item click closes the sheet and clears the search field.
        hideBottomSheet();
        swipeRefresh.setEnabled(true);

        if (parentId == R.id.server_list) {
            // The position counts items in the adapter's current, possibly search-filtered, view.
            // indexOf maps it back into originalItems. If a search leaves only the fifth server,
            // position 0 becomes index 4.
            int originalIndex = serverAdapter.originalItems.indexOf((JSONObject) serverList.getAdapter().getItem(position));

            saveServer(originalIndex);

            showServerDetails();

            if (vpnPrefs.getBoolean("server_is_gaming", false)) {
                PrefsUtil.putBoolean(vpnPrefs, "PKEY_13.1", false);
            } else {
                PrefsUtil.putBoolean(vpnPrefs, "PKEY_13.1", true);
            }

            // Picking a VIP server without no-ads mode and with no remaining VIP time ("PKEY_25"
            // <= 0) posts VipServerRunnable with the stored "vip_server" value.
            if (vpnPrefs.getBoolean("server_is_vip", false)) {
                if (!AppHelper.isNoAdsMode(this) && vpnPrefs.getLong("PKEY_25", 0) <= 0) {

                    int vip_server = vpnPrefs.getInt("vip_server", 0);
                    runOnUiThread(new VipServerRunnable(this, this, vip_server));

                }
            }

            // The gamepad panel is visible only for gaming servers, and "PKEY_13.1" is false for
            // those and true for all others.
            if (vpnPrefs.getBoolean("server_is_gaming", false)) {

                if (gamepadWrapper.getVisibility() == View.GONE) {
                    gamepadWrapper.setVisibility(View.VISIBLE);
                }

                PrefsUtil.putBoolean(vpnPrefs, "PKEY_13.1", false);
            } else {
                gamepadWrapper.setVisibility(View.GONE);
                PrefsUtil.putBoolean(vpnPrefs, "PKEY_13.1", true);
            }
        }
    }

    @Override
    public final void updateConnectionState(int level, boolean connected) {
        // Rebuilds the options menu so item visibility matches the new state.
        invalidateOptionsMenu();

        boolean dataConnected = vpnPrefs.getBoolean("PKEY_22", false);

        // The UI changes when bit 0x10000 is set in level, or when the stored connected flag
        // equals the requested state. onConnected stores true before calling with (0, true), so
        // its update runs. A (0, true) call while the flag is false is ignored.
        if (((level & 0x10000) != 0) || dataConnected == connected) {
            // Server selection is locked while connected and unlocked when idle.
            serverList.setEnabled(!connected);

            changeLocationLayout.setEnabled(!connected);

            if (connected) {
                if (spinAnimator != null) {
                    spinAnimator.cancel();
                }

                if (pulseAnimator != null) {
                    pulseAnimator.cancel();
                }

                pulseView.setVisibility(View.INVISIBLE);
                arcRingView.setVisibility(View.VISIBLE);

                // A one-element array gives the update listener a sweep value it can change from
                // frame to frame.
                float[] sweep = {0f};

                // Progress goes from 0 to 1 over 8 seconds, repeating from the start forever at
                // constant speed.
                spinAnimator = ValueAnimator.ofFloat(0f, 1f);

                spinAnimator.setDuration(8000L);
                spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
                spinAnimator.setRepeatMode(ValueAnimator.RESTART);
                spinAnimator.setInterpolator(new LinearInterpolator());
                spinAnimator.addUpdateListener(new ProgressUpdateListener(2, this, sweep));

                tapText.setText("STOP");
                connectIcon.setImageDrawable(getDrawable(R.drawable.ic_power_off));

                spinAnimator.start();

                refreshDeviceIp();
            } else {
                if (spinAnimator != null) {
                    spinAnimator.cancel();
                    spinAnimator = null;
                }
                arcRingView.setVisibility(View.GONE);
                pulseView.setVisibility(View.VISIBLE);
                tapText.setText("START");
                connectIcon.setImageDrawable(getDrawable(R.drawable.ic_power_on));
                startPulseAnimation();

                // The traffic counter is read from the shared loader instance while holding its
                // lock, and then stopped outside the lock.
                InstalledAppsLoader appsLoader = InstalledAppsLoader.getInstance();
                TrafficCounter trafficCounter;
                synchronized (appsLoader) {
                    trafficCounter = (TrafficCounter) appsLoader.trafficCounter;
                }
                trafficCounter.stop();

                cancelStatusRefresh();
            }
        }
    }

    public final void startPulseAnimation() {
        // Cancels any earlier pulse so two loops never drive the same view.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }

        // The pulse sizes, 131dp and 180dp converted to pixels, go to ArcProgressListener, which
        // is driven by a 0-to-1 progress on an endless 3-second loop.
        int startSize = AppHelper.dpToPx(this, 131);
        int endSize = AppHelper.dpToPx(this, 180);

        pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator.setDuration(3000L);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.addUpdateListener(new ArcProgressListener(this, startSize, endSize));

        pulseAnimator.start();
    }

    @Override
    public final void onConnecting(Context context) {
        tapLoader.startAnimation();
        tapText.setVisibility(View.GONE);

        connectIcon.setImageDrawable(getDrawable(R.drawable.ic_power_waiting));

        // The waiting icon is started only if the drawable is animatable.
        Drawable drawable = connectIcon.getDrawable();

        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }

        if (vpnService != null) {
            // Clears both the service's log and the shared LogBuffer, then attaches this activity,
            // so the log panel shows only this connection attempt.
            vpnService.logEntries.clear();
        }

        LogBuffer.entries.clear();
        LogBuffer.attach(this);
        // Keeps the screen on during the attempt. onConnected and onDisconnected turn it off.
        AppHelper.setKeepScreenOn(context, true);

        // The protocol setting is upper-cased for the log line: "tcp" gives "Connecting via TCP
        // protocol".
        String protocol_short = appPrefs.getString(getString(R.string.vpn_proto), getString(R.string.adaptive)).toUpperCase();
        logLineAndShowPanel("Connecting via " + protocol_short + " protocol", false);
    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void onConnected() {
        tapText.setVisibility(View.VISIBLE);
        tapLoader.stopAnimation();
        statusText.setText(getString(R.string.connected));
        invalidateOptionsMenu();
        AppHelper.setKeepScreenOn(this, false);
        // The flag must be stored before the level-0 call below, because that call runs only when
        // the stored flag matches true.
        PrefsUtil.putBoolean(vpnPrefs, "PKEY_22", true);
        updateConnectionState(0, true);
        // Runs the connect task with no dialogs, no offline toast, the ping loop, and the current
        // server.
        startConnectTask(false, false, true, true);

        if (!AppHelper.isNoAdsMode(this)) {
            // Activity tracking runs only outside no-ads mode.
            trackActivity(this);
        }
    }

    @Override
    public final void startConnectTask(boolean showDialogs, boolean showNoConnection, boolean runPingLoop, boolean useCurrentServer) {
        // Without a network nothing starts, and the error toast appears only when showNoConnection
        // is true.
        if (!AppHelper.isNetworkAvailable(this)) {
            if (showNoConnection) {
                Toast.makeText(this, R.string.error_connection_msg, Toast.LENGTH_LONG).show();
            }
        } else {
            if (runPingLoop) {
                AppHelper.runIfNetworkAvailable(this, null);
            }
            // ConnectTask receives the flags and a ConnectCallback with code 0.
            ConnectTask connectTask = new ConnectTask(this, this, showDialogs, showNoConnection, useCurrentServer, new ConnectCallback(this, 0));
            connectTask.execute();
        }
    }

    /**
     * These native methods return the default DNS text that prepareConnection replaces with the
     * user's custom DNS servers.
     */
    public static native String getDefaultDigitalSystem1();

    public static native String getDefaultDigitalSystem2();

}
