/*
 * Switches Wi-Fi tethering on or off in an IntentService, with the direction taken from the
 * intent. From API 26 it calls hidden ConnectivityManager methods through reflection.
 * getTetheredIfaces skips starting when an interface is already tethered, startTethering starts it
 * with a generated callback object, and stopTethering ends it. Below API 26 it calls the hidden
 * WifiManager.setWifiApEnabled, turning client Wi-Fi off before enabling the access point and back
 * on after disabling it. Every reflection failure is caught and ignored.
 */
package hotspot;

import android.app.IntentService;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import java.io.File;
import java.lang.reflect.Method;

import unnamed.DebugLogger;
import unnamed.ServerSelectCallback;
import unnamed.TetheringCallbackImpl;
import unnamed.TetheringCallbackProxy;

public class HotspotIntentService extends IntentService {
    public static final int defaultMode = 0;

    public HotspotIntentService() {
        super("HotspotIntentService");
    }

    /**
     * Created on the first API 26+ intent and reused for later intents on this service instance;
     * it holds this service and its ConnectivityManager.
     */
    public ServerSelectCallback tetherHelper;
    public Intent intent;

    @Override
    public void onHandleIntent(Intent intent) {
        this.intent = intent;
        if (intent != null) {
            String action = this.intent.getAction();
            String dataString = this.intent.getDataString();
            boolean turnOn = true;
            // Defaults to on. It is off only when the action is non-null and either is
            // hotspot.TURN_OFF or comes with a data string containing turnoff; a null action with
            // a turnoff URI still counts as on.
            if (action != null && (action.equals("hotspot.TURN_OFF") || dataString != null && dataString.contains("turnoff"))) {
                turnOn = false;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                if (this.tetherHelper == null) {
                    ServerSelectCallback serverSelectCallback = new ServerSelectCallback();
                    serverSelectCallback.service = this;
                    serverSelectCallback.connectivityManager = (ConnectivityManager) this.getSystemService(ConnectivityManager.class);
                    this.tetherHelper = serverSelectCallback;
                }
                ServerSelectCallback helper = this.tetherHelper;
                if (turnOn) {
                    new DebugLogger(2);
                    ConnectivityManager connectivityManager = (ConnectivityManager) helper.connectivityManager;
                    try {
                        // Any failure to look up or call getTetheredIfaces falls through to the
                        // start attempt.
                        String[] tetheredIfaces = (String[]) connectivityManager.getClass().getDeclaredMethod("getTetheredIfaces", new Class[0]).invoke(connectivityManager, new Object[0]);
                        // Tethering is already active
                        if (tetheredIfaces != null && tetheredIfaces.length > 0) {
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                    // The code cache directory, in a v1 subfolder made by mkdir, becomes the
                    // proxy's cacheDir before create() builds the callback object.
                    File codeCacheDir = ((HotspotIntentService) helper.service).getCodeCacheDir();
                    try {
                        // If the hidden callback class is absent, callbackClass stays null and the
                        // proxy is built with null.
                        Class<?> callbackClass = null;
                        try {
                            callbackClass = Class.forName("android.net.ConnectivityManager$OnStartTetheringCallback");
                        } catch (ClassNotFoundException ignored) {
                        }
                        // Build a runtime subclass of the hidden tethering callback
                        TetheringCallbackProxy tetheringCallbackProxy = new TetheringCallbackProxy(callbackClass);
                        tetheringCallbackProxy.cacheDir = new File(codeCacheDir, "v" + Integer.toString(1));
                        File file = tetheringCallbackProxy.cacheDir;
                        file.mkdir();
                        tetheringCallbackProxy.callbackImpl = new TetheringCallbackImpl();
                        Object callback = tetheringCallbackProxy.create();
                        try {
                            Class<?> intType = Integer.TYPE;
                            Class<?> booleanType = Boolean.TYPE;
                            Class<?> startCallbackClass = null;
                            try {
                                startCallbackClass = Class.forName("android.net.ConnectivityManager$OnStartTetheringCallback");
                            } catch (ClassNotFoundException ignored) {
                            }
                            // Arguments follow the hidden startTethering(int, boolean, callback,
                            // Handler) signature: 0, false, the generated callback and a null
                            // Handler.
                            connectivityManager.getClass().getDeclaredMethod("startTethering", intType, booleanType, startCallbackClass, Handler.class).invoke(connectivityManager, 0, Boolean.FALSE, callback, null);
                        } catch (Exception ignored) {
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    ConnectivityManager connectivityManager = (ConnectivityManager) helper.connectivityManager;
                    try {
                        connectivityManager.getClass().getDeclaredMethod("stopTethering", Integer.TYPE).invoke(connectivityManager, 0);
                    } catch (Exception ignored) {
                    }
                    // Runs after the stop attempt whether or not it succeeded; the start path does
                    // not stop the service here.
                    stopForeground(true);
                    stopSelf();
                }
            } else {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService("wifi");
                // Every declared method named setWifiApEnabled is invoked with a null
                // configuration.
                for (Method method : wifiManager.getClass().getDeclaredMethods()) {
                    if (method.getName().equals("setWifiApEnabled")) {
                        try {
                            if (turnOn) {
                                // Client Wi-Fi goes off before the access point starts, and comes
                                // back on only after the access point is turned off.
                                wifiManager.setWifiEnabled(false);
                                method.invoke(wifiManager, (Object) null, Boolean.TRUE);
                            } else {
                                method.invoke(wifiManager, (Object) null, Boolean.FALSE);
                                wifiManager.setWifiEnabled(true);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }
}
