/*
 * Runs a V2Ray core as a local TCP forwarder. A start intent supplies the remote, target and local
 * endpoints, buildConfigJson turns them into a config, and CoreController runs that config until
 * onDestroy stops it. isRunning is the only guard against starting the core twice; it is cleared
 * by onDestroy or by a failed start. Binding is not supported, since onBind returns null.
 */
package app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import libv2ray.CoreController;
import libv2ray.Libv2ray;

import unnamed.DialogBuilder;

public class V2rayService extends Service {

    /** The local port the core listens on unless the start names another. */
    public static final int LOCAL_PORT = 10808;

    public CoreController coreController;
    public boolean isRunning = false;

    @Override
    public final IBinder onBind(Intent intent) { return null; }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is what a sticky service gets when the system restarts it. With no
        // endpoints to read, the service stops and asks not to be restarted.
        if (intent == null) { stopSelf(); return START_NOT_STICKY; }
        // Only the first start command configures the core. Later ones are ignored until onDestroy
        // or a failed start clears isRunning.
        if (!isRunning) {
            isRunning = true;

            String remoteHost = intent.getStringExtra("remote_host");
            // Missing extras fall back to these defaults, so an intent without ports uses 8443 for
            // the remote server, 38423 for the target and 10808 locally.
            int remotePort = intent.getIntExtra("remote_port", 8443);
            String openvpnHost = intent.getStringExtra("openvpn_host");
            int openvpnPort = intent.getIntExtra("openvpn_port", 38423);
            int localPort = intent.getIntExtra("local_port", LOCAL_PORT);
            String sni = intent.getStringExtra("sni");
            String uuid = intent.getStringExtra("uuid");
            String wsHost = intent.getStringExtra("ws_host");
            String wsPath = intent.getStringExtra("ws_path");
            boolean allowInsecure = intent.getBooleanExtra("allow_insecure", false);

            // The core environment is set to the app's files directory before the controller is
            // created.
            Libv2ray.initCoreEnv(getFilesDir().getAbsolutePath(), "");
            coreController = new CoreController(new DialogBuilder(localPort, 6, this));

            try {
                String json = buildConfigJson(remoteHost, remotePort, openvpnHost, openvpnPort, localPort, sni, uuid, wsHost, wsPath, allowInsecure);
                // Any exception while building or starting clears isRunning and stops the service
                // for this startId, so a later start command can try again.
                coreController.startLoop(json, -1);
            } catch (Exception e) {
                isRunning = false;
                stopSelf(startId);
            }
        }
        // This is returned for accepted, ignored and failed starts alike.
        return START_STICKY;
    }

    public static String buildConfigJson(String remoteHost, int remotePort, String openvpnHost, int openvpnPort, int localPort, String sni, String uuid, String wsHost, String wsPath, boolean allowInsecure) {
        return "{" +
                "\"inbounds\": [{" +
                "\"port\": " + localPort + "," +
                "\"listen\": \"127.0.0.1\"," +
                "\"protocol\": \"dokodemo-door\"," +
                "\"settings\": {" +
                "\"address\": \"" + openvpnHost + "\"," +
                "\"port\": " + openvpnPort + "," +
                "\"network\": \"tcp\"" +
                "}" +
                "}]," +
                "\"outbounds\": [{" +
                "\"protocol\": \"vless\"," +
                "\"settings\": {" +
                "\"vnext\": [{" +
                "\"address\": \"" + remoteHost + "\"," +
                "\"port\": " + remotePort + "," +
                "\"users\": [{" +
                "\"id\": \"" + uuid + "\"," +
                "\"encryption\": \"none\"" +
                "}]" +
                "}]" +
                "}," +
                "\"streamSettings\": {" +
                "\"network\": \"ws\"," +
                "\"security\": \"tls\"," +
                "\"tlsSettings\": {" +
                "\"serverName\": \"" + sni + "\"," +
                "\"allowInsecure\": " + allowInsecure +
                "}," +
                "\"wsSettings\": {" +
                "\"path\": \"" + wsPath + "\"," +
                "\"headers\": {\"Host\": \"" + wsHost + "\"}" +
                "}" +
                "}," +
                "\"mux\": {\"enabled\": false}" +
                "}]" +
                "}";
    }

    @Override
    public final void onDestroy() {
        // The flag is cleared first, and errors from stopLoop are ignored, so super.onDestroy
        // always runs.
        isRunning = false;
        if (coreController != null) { try { coreController.stopLoop(); } catch (Exception ignored) {} }
        super.onDestroy();
    }
}
