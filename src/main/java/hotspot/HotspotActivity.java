/*
 * Lets the user run a local proxy server over the device's Wi-Fi hotspot. Access needs pro mode or
 * a positive PKEY_26 value, which is shown as time left and extended by watching rewarded ads. The
 * switch stores proxy_enable in prefs, and updateProxyState reads it to start or stop the
 * ProxyController set once ProxyService is bound. Tethering state is read through a hidden
 * WifiManager method and toggled from the menu by broadcasting hotspot.TURN_ON or
 * hotspot.TURN_OFF. onStart and onStop post and cancel delayed tasks on main-thread Handlers, and
 * each task must be removed from the Handler it was posted on.
 */
package hotspot;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.AppConstant;
import app.AppHelper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Date;

import unnamed.BaseActivity;
import unnamed.ActivityTaskRunnable;
import unnamed.ApStateReceiver;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.BalloonTooltip;
import unnamed.BannerAdLoader;
import unnamed.ClickDispatcher;
import unnamed.DelayedHideTask;
import unnamed.PrefNames;
import unnamed.PrefsUtil;
import unnamed.ProxyBinder;
import unnamed.ProxyController;
import unnamed.ProxyRunnable;
import unnamed.RewardAdCallback;
import unnamed.RewardedAd;
import unnamed.TutorialPopup;

import xyz.eutvpn.app.R;

/**
 * Acts as its own ServiceConnection, switch listener and click listener; the binding made in
 * onCreate is released in onDestroy.
 */
public class HotspotActivity extends BaseActivity implements ServiceConnection, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public TextView proxyStatusText;
    public LinearLayout infoLayout;
    public TextView ipText;
    public TextView portText;
    public ProgressBar progressBar;
    public RelativeLayout proxySwitchContent;
    public TextView switchOnText;
    public TextView switchOffText;
    public LinearLayout extendAccessLayout;
    public TextView timeLeftText;
    public TextView watchAdsText;

    public SwitchCompat proxySwitch;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; updateProxyState treats
     * null as the off state.
     */
    public ProxyController proxyController = null;


    /**
     * App preferences from AppHelper, holding proxy_enable and PKEY_26; tethering_control is read
     * from settingsPrefs instead.
     */
    public SharedPreferences prefs;

    public static final int state = 0;

    /**
     * resetRewardAd reposts hideTask on hideHandler 5000 ms after a reward ad is cleared.
     */
    public final DelayedHideTask hideTask = new DelayedHideTask(10, this);
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    public LinearLayout rewardsReadyLayout;
    public LinearLayout rewardsWaitingLayout;
    public RewardedAd rewardedAd;
    public SharedPreferences settingsPrefs;
    public final ApStateReceiver apReceiver = new ApStateReceiver(2, this);
    /**
     * Set by onCreateOptionsMenu, so it is null until the menu is first built.
     */
    public MenuItem checkboxItem;

    /**
     * Clears the current ad and removes any pending hideTask before reposting it, so only one copy
     * waits; the waiting layout then replaces the ready one.
     */
    public static void resetRewardAd(HotspotActivity hotspotActivity) {
        hotspotActivity.rewardedAd = null;
        hotspotActivity.hideHandler.removeCallbacks(hotspotActivity.hideTask);
        hotspotActivity.hideHandler.postDelayed(hotspotActivity.hideTask, 5000);
        hotspotActivity.rewardsWaitingLayout.setVisibility(View.VISIBLE);
        hotspotActivity.rewardsReadyLayout.setVisibility(View.GONE);
    }

    // Reads the hidden WifiManager.getWifiApState() through reflection
    public static boolean isTetheringEnabled(HotspotActivity hotspotActivity) {
        int apState;
        try {
            WifiManager wifiManager = (WifiManager) hotspotActivity.getApplicationContext().getSystemService("wifi");
            Method declaredMethod = wifiManager.getClass().getDeclaredMethod("getWifiApState");
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(wifiManager);
            // Any failure, such as the method being absent, yields false, and a null result counts
            // as state 0.
            if (result != null) {
                apState = ((Integer) result).intValue();
            } else {
                apState = 0;
            }
            // 13 is WifiManager.WIFI_AP_STATE_ENABLED, a hidden constant.
            return apState == 13;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Runs from onStop. With the hotspot off, a running proxy is logged and stopped; with it on,
     * tetherStopTask is queued 1000 ms out on tetherHandler. Removing it first keeps at most one
     * pending copy, and onStart removes it again.
     */
    public final void checkTethering() {
        this.tetherHandler.removeCallbacks(this.tetherStopTask);
        if (!isTetheringEnabled(this)) {
            ProxyController controller = ProxyController.getInstance(this);
            if (controller.isRunning) {
                controller.log(HotspotActivity.class.getName(), "Device tethering has been disabled", true, true);
                controller.stop();
                return;
            }
            return;
        }
        this.tetherHandler.postDelayed(this.tetherStopTask, 1000);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Access comes from pro mode or a positive PKEY_26; without it the switch is always put
        // back to off.
        if (compoundButton.getId() == R.id.switch_proxy_server) {
            if (AppHelper.isProMode(this) || this.prefs.getLong("PKEY_26", 0) > 0) {
                // With tethering up, the requested state is stored and updateProxyState starts or
                // stops the server from it.
                if (isTetheringEnabled(this)) {
                    this.prefs.edit().putBoolean("proxy_enable", isChecked).apply();
                    updateProxyState();
                    return;
                }
                // Without tethering the stored state is forced off and a running server is
                // stopped, whichever way the user flipped the switch.
                this.prefs.edit().putBoolean("proxy_enable", false).apply();
                if (ProxyController.getInstance(this).isRunning) {
                    ProxyController.getInstance(this).stop();
                }
                if (isChecked) {
                    // The tooltip points at the tether menu item; when that item has no view,
                    // findViewById returns null and a toast carries the message instead.
                    View anchor = findViewById(R.id.menu_hotspot_tether);
                    if (anchor != null) {
                        Spannable spannable = (Spannable) Html.fromHtml("Before starting the proxy server,<br/>ensure that device tethering is enabled", Html.FROM_HTML_MODE_LEGACY);
                        BalloonTooltip balloonTooltip = new BalloonTooltip(this, anchor);
                        balloonTooltip.offsetX = 2;
                        balloonTooltip.offsetY = 2;
                        float density = getResources().getDisplayMetrics().density;
                        balloonTooltip.setTitle("TETHERING CONTROL");
                        if (spannable != null) {
                            balloonTooltip.setContentSpan(spannable);
                        }
                        balloonTooltip.show();
                        return;
                    }
                    Toast.makeText(this, "Before starting the proxy server, ensure that device tethering is enabled", Toast.LENGTH_LONG).show();
                }
            } else {
                // Turning on without access offers a rewarded ad, then the switch is reset.
                // setChecked(false) fires this listener again with isChecked false, which repeats
                // the off UI; the switch is then already off, so no further callback follows.
                if (isChecked) {
                    RewardedAd ad = this.rewardedAd;
                    if (ad != null) {
                        ad.show(this, new RewardAdCallback(this));
                    } else {
                        Toast.makeText(this, "Reward ad not ready yet, please try again.", Toast.LENGTH_LONG).show();
                    }
                }
                updateSwitchUi(false);
                PrefsUtil.setBoolean(this.prefs, "proxy_enable", false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        AppHelper.fadeIn(view);
        // Extending access uses the same ad-or-toast path as switching on without access.
        if (id == R.id.extend_hotspot_access) {
            RewardedAd ad = this.rewardedAd;
            if (ad != null) {
                ad.show(this, new RewardAdCallback(this));
            } else {
                Toast.makeText(this, "Reward ad not ready yet, please try again.", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.how_it_works_btn) {
            // The tutorial popup gets its own RewardAdCallback and is shown below the button,
            // shifted by -100 and -30.
            TutorialPopup tutorialPopup = new TutorialPopup(((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.popup_menu_hotspot_tutorial, null), 150, new RewardAdCallback(this));
            ((PopupWindow) tutorialPopup.popupWindow).showAsDropDown(view, -100, -30, Gravity.BOTTOM);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotspot);
        BannerAdLoader.init(this);
        // Two preference stores: settingsPrefs holds tethering_control, while prefs holds
        // proxy_enable and PKEY_26.
        this.settingsPrefs = getSharedPreferences(PrefNames.getPrefName(this), Context.MODE_PRIVATE);
        this.prefs = AppHelper.getPreferences(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Hotspot");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(11, this));
        this.proxyStatusText = findViewById(R.id.proxy_server_status);
        this.infoLayout = findViewById(R.id.proxy_info);
        this.ipText = findViewById(R.id.proxy_ip);
        this.portText = findViewById(R.id.proxy_port);
        this.progressBar = findViewById(R.id.progress_bar);
        this.proxySwitch = findViewById(R.id.switch_proxy_server);
        this.proxySwitchContent = findViewById(R.id.switch_proxy_server_content);
        this.switchOnText = findViewById(R.id.switch_proxy_server_on);
        this.switchOffText = findViewById(R.id.switch_proxy_server_off);
        this.extendAccessLayout = findViewById(R.id.extend_hotspot_access);
        this.timeLeftText = findViewById(R.id.hotspot_access_time_left);
        this.watchAdsText = findViewById(R.id.watch_ads_to_access);
        this.rewardsReadyLayout = findViewById(R.id.reward_ads_ready);
        this.rewardsWaitingLayout = findViewById(R.id.rewards_ads_waiting);
        // Non-pro users see either the extend-access row or the watch-ads prompt, chosen by
        // whether PKEY_26 is positive; in pro mode these views keep their layout defaults.
        if (!AppHelper.isProMode(this)) {
            long timeLeft = this.prefs.getLong("PKEY_26", 0);
            if (timeLeft > 0) {
                this.extendAccessLayout.setOnClickListener(this);
                this.extendAccessLayout.setVisibility(View.VISIBLE);
                this.watchAdsText.setVisibility(View.GONE);
            } else {
                this.extendAccessLayout.setVisibility(View.GONE);
                this.watchAdsText.setVisibility(View.VISIBLE);
            }
            this.rewardsWaitingLayout.setVisibility(View.VISIBLE);
        }
        ((LinearLayout) findViewById(R.id.how_it_works_btn)).setOnClickListener(this);
        this.proxySwitch.setOnCheckedChangeListener(this);
        // The AP state receiver is registered only when tethering_control is on, which defaults to
        // true.
        if (this.settingsPrefs.getBoolean("tethering_control", true)) {
            registerReceiver(this.apReceiver, new IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED"));
        }
        // The controller is obtained in onServiceConnected.
        bindService(new Intent(this, ProxyService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.hotspot_menu, menu);
        this.checkboxItem = menu.findItem(R.id.menu_hotspot_tether);
        // The tether item is hidden when tethering control is off or there is no access. Otherwise
        // its icon shows the current hotspot state, refreshed whenever invalidateOptionsMenu
        // rebuilds the menu.
        if (!this.settingsPrefs.getBoolean("tethering_control", true) || (!AppHelper.isProMode(this) && this.prefs.getLong("PKEY_26", 0) <= 0)) {
            this.checkboxItem.setVisible(false);
        } else {
            this.checkboxItem.setIcon(getDrawable(isTetheringEnabled(this) ? R.drawable.ic_tethering_on : R.drawable.ic_tethering_off));
        }
        MenuItem advancedItem = menu.findItem(R.id.menu_hotspot_advanced);
        if (!AppHelper.isProMode(this) && this.prefs.getLong("PKEY_26", 0) <= 0) {
            advancedItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_hotspot_tether) {
            boolean tetheringEnabled = isTetheringEnabled(this);
            // The action is the opposite of the current state: TURN_OFF while tethering is on,
            // TURN_ON otherwise.
            Intent intent = new Intent("hotspot.TURN_OFF");
            if (!tetheringEnabled) {
                intent = new Intent("hotspot.TURN_ON");
            }
            // Each resolved receiver gets its own explicit copy, because from API 26 implicit
            // broadcasts do not reach manifest-declared receivers; if none resolve, nothing is
            // sent.
            for (ResolveInfo info : getPackageManager().queryBroadcastReceivers(intent, 0)) {
                Intent targetIntent = new Intent(intent);
                targetIntent.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
                sendBroadcast(targetIntent);
            }
        } else if (itemId == R.id.menu_hotspot_settings) {
            // Opens the system tethering settings screen in a new task.
            Intent settingsIntent = new Intent("android.intent.action.MAIN", null);
            settingsIntent.addCategory("android.intent.category.LAUNCHER");
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingsIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity"));
            // The TetherSettingsActivity entry is tried first, and TetherSettings is the fallback
            // when nothing resolves.
            if (!getPackageManager().queryIntentActivities(settingsIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                startActivity(settingsIntent);
            } else {
                settingsIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                startActivity(settingsIntent);
            }
        } else if (itemId == R.id.menu_hotspot_advanced) {
            startActivity(new Intent(this, HotspotPrefs.class));
        }
        // Every branch falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pro mode clears any leftover PKEY_26 value, and only non-pro users get the countdown
        // refresh.
        if (AppHelper.isProMode(this)) {
            this.prefs.edit().putLong("PKEY_26", 0).apply();
        } else {
            refreshRewardUi();
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ProxyService service = ((ProxyBinder) iBinder).service;
        // The controller is the shared ProxyController instance; once it is set, updateProxyState
        // can act on the stored proxy_enable value.
        this.proxyController = ProxyController.getInstance(this);
        updateProxyState();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Until the service binds again, updateProxyState shows the off state.
        this.proxyController = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the menu so the tether icon and item visibility match the current state.
        invalidateOptionsMenu();
        // Before binding, proxyController is null and this shows off; onServiceConnected calls it
        // again.
        updateProxyState();
        syncSwitchState();
        // Cancels the tetherStopTask that checkTethering queued in the previous onStop.
        this.tetherHandler.removeCallbacks(this.tetherStopTask);
        if (!AppHelper.isProMode(this)) {
            AdRequestBuilder builder = new AdRequestBuilder(0);
            AdRequest request = new AdRequest(builder);
            // Non-pro users get a freshly loaded rewarded ad on each start, with RewardAdCallback
            // passed as the load callback.
            RewardedAd.load(this, getString(R.string.hotspot_reward_ad_unit_id), request, new RewardAdCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(this.apReceiver);
        } catch (IllegalArgumentException notRegistered) {
            // Tethering control was off when the screen was created.
        }
        // Releases the binding made in onCreate.
        unbindService(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Halts the countdown and the switch sync task while the screen is hidden; checkTethering
        // stops the proxy if the hotspot is already off.
        stopCountdown();
        checkTethering();
        this.tetherCheckHandler.removeCallbacks(this.tetherCheckTask);
    }

    public final void stopCountdown() {
        if (!AppHelper.isProMode(this)) {
            // timeLeftRunnable is posted only by refreshRewardUi in non-pro mode, so pro mode has
            // nothing to cancel.
            this.tetherHandler.removeCallbacks(this.timeLeftRunnable);
        }
    }

    public final void syncSwitchState() {
        this.tetherCheckHandler.removeCallbacks(this.tetherCheckTask);
        // The switch follows the controller: unchecked if the server is not running, checked if it
        // runs, left alone when both agree.
        if (this.proxySwitch.isChecked() && !ProxyController.getInstance(this).isRunning) {
            updateSwitchUi(false);
        } else if (!this.proxySwitch.isChecked() && ProxyController.getInstance(this).isRunning) {
            updateSwitchUi(true);
        }
        // tetherCheckTask is queued 1000 ms out on tetherCheckHandler, and onStop removes it.
        this.tetherCheckHandler.postDelayed(this.tetherCheckTask, 1000);
    }

    public final void updateSwitchUi(boolean checked) {
        // setChecked fires onCheckedChanged only when the checked state actually changes.
        this.proxySwitch.setChecked(checked);
        if (checked) {
            this.switchOffText.setVisibility(View.GONE);
            this.proxySwitchContent.setBackground(getDrawable(R.drawable.switch_on_bg));
            this.switchOnText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            this.switchOnText.setVisibility(View.VISIBLE);
            return;
        }
        this.switchOnText.setVisibility(View.GONE);
        this.proxySwitchContent.setBackground(getDrawable(R.drawable.switch_off_bg));
        this.switchOffText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        this.switchOffText.setVisibility(View.VISIBLE);
        // The off label reads off when access exists and watch ads otherwise.
        this.switchOffText.setText((AppHelper.isProMode(this) || this.prefs.getLong("PKEY_26", 0) > 0) ? R.string.off : R.string.watch_ads);
        this.proxyStatusText.setText(R.string.proxy_off);
        // INVISIBLE keeps the info block's space in the layout while the IP and port texts are
        // cleared.
        this.infoLayout.setVisibility(View.INVISIBLE);
        this.ipText.setText(null);
        this.portText.setText(null);
    }

    /**
     * tetherCheckTask goes through tetherCheckHandler, while tetherStopTask and timeLeftRunnable
     * are posted and removed through tetherHandler; removeCallbacks cancels only on the Handler
     * that posted.
     */
    public final ActivityTaskRunnable tetherCheckTask = new ActivityTaskRunnable(this, 0);
    public final Handler tetherCheckHandler = new Handler(Looper.getMainLooper());

    public final ActivityTaskRunnable tetherStopTask = new ActivityTaskRunnable(this, 1);
    public final Handler tetherStopHandler = new Handler(Looper.getMainLooper());

    public final Handler tetherHandler = new Handler(Looper.getMainLooper());

    public final ActivityTaskRunnable timeLeftRunnable = new ActivityTaskRunnable(this, 2);

    public final void refreshRewardUi() {
        if (!AppHelper.isProMode(this)) {
            // Cancels any pending tick first, so each call leaves at most one countdown update
            // queued.
            stopCountdown();
            if (this.prefs.getLong("PKEY_26", 0) > 0) {
                // The PKEY_26 value is formatted by formatElapsedTime as the time left, and the
                // next tick is queued 1000 ms later.
                this.timeLeftText.setText(AppHelper.formatElapsedTime(this.prefs.getLong("PKEY_26", 0)));
                this.switchOffText.setText(R.string.off);
                this.extendAccessLayout.setVisibility(View.VISIBLE);
                this.tetherHandler.postDelayed(this.timeLeftRunnable, 1000);
                this.watchAdsText.setVisibility(View.GONE);
            } else if (this.prefs.getLong("PKEY_26", 0) <= 0) {
                this.extendAccessLayout.setVisibility(View.GONE);
                this.proxySwitch.setChecked(false);
                this.watchAdsText.setVisibility(View.VISIBLE);
                this.switchOffText.setText(R.string.watch_ads);
                this.timeLeftText.setText(AppHelper.formatElapsedTime(0));
                invalidateOptionsMenu();
            }
        }
    }

    public final void updateProxyState() {
        // Before the service is bound, only the off state is shown.
        if (this.proxyController == null) {
            updateSwitchUi(false);
            return;
        }
        boolean proxyEnabled = this.prefs.getBoolean("proxy_enable", false);
        // Any failed start step breaks out of this block, skipping the post-start UI; the check
        // below then shows off, since isRunning stays false. A break because another caller
        // already started the server shows it as on.
        startProxy:
        {
            ProxyController controller;
            if (proxyEnabled && !(controller = this.proxyController).isRunning) {
                // isRunning is checked again under the lock so two callers cannot both open a
                // server.
                synchronized (controller) {
                    if (controller.isRunning) {
                        break startProxy;
                    }
                    // The port preference must parse as an integer and defaults to 1111.
                    controller.port = Integer.parseInt(controller.prefs.getString("hotspot_proxy_port", String.valueOf(1111)));
                    try {
                        controller.selector = Selector.open();
                    } catch (Exception e) {
                        break startProxy;
                    }
                    try {
                        (controller.serverChannel = ServerSocketChannel.open()).configureBlocking(false);
                    } catch (Exception e) {
                        break startProxy;
                    }
                    // Move on to the next port until one can be bound
                    while (controller.port < 65535) {
                        try {
                            controller.serverChannel.socket().bind(new InetSocketAddress(controller.port));
                        } catch (IOException e) {
                            controller.port++;
                            continue;
                        }
                        break;
                    }
                    // Ports from the configured one up to 65534 are tried: if 1111 is busy, port
                    // becomes 1112 and is tried next. Reaching 65535 means nothing was bound, so
                    // the start is abandoned.
                    if (controller.port >= 65535) {
                        break startProxy;
                    }
                    try {
                        // OP_ACCEPT lets the selector report incoming connections on the
                        // non-blocking channel.
                        controller.serverChannel.register(controller.selector, SelectionKey.OP_ACCEPT);
                    } catch (ClosedChannelException e) {
                        break startProxy;
                    }
                    // isRunning is set inside the lock before the thread starts, so a concurrent
                    // caller sees the server as running.
                    controller.isRunning = true;
                    Thread thread = new Thread(new ProxyRunnable(controller, 1));
                    thread.setDaemon(false);
                    thread.setName("ProxyServer");
                    thread.start();
                    if (controller.prefs.getBoolean("enable_proxy_server_hotspot_notification", true)) {
                        controller.showNotification(controller.context);
                    }
                    controller.log(null, "Proxy server running on port: " + controller.port, false, false);
                    // startTime holds the start moment in epoch milliseconds.
                    controller.startTime = new Date().getTime();
                    controller.notifyStateChanged();
                }
                // After a successful start the countdown restarts, the progress bar shows, and
                // ActivityTaskRunnable 4 is queued 500 ms later.
                refreshRewardUi();
                this.progressBar.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityTaskRunnable(this, 4), 500);
            } else if (!proxyEnabled) {
                ProxyController runningController = this.proxyController;
                // stop() is called only for a running server, and the countdown halts only when it
                // reports success.
                if (runningController.isRunning && runningController.stop()) {
                    stopCountdown();
                }
            }
        }
        // The final UI follows isRunning rather than proxy_enable, so a failed start still shows
        // off.
        if (this.proxyController.isRunning) {
            updateSwitchUi(true);
            this.proxyStatusText.setText(R.string.proxy_on);
            this.infoLayout.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTaskRunnable(this, 3), 500);
        } else {
            updateSwitchUi(false);
        }
        // The extend-access click handler is set again on every call.
        this.extendAccessLayout.setOnClickListener(this);
    }
}
