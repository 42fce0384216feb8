/*
 * Static helpers for an Android VPN client: formatting of sizes, speeds, durations and version
 * strings; network and device queries; builders for dialogs, snackbars and a search row; and glue
 * that writes preferences and drives OpenVPNService. Licence state starts as one stored preference
 * value, which getProductKey normalizes. That value then feeds isProMode, isNoAdsMode, icon
 * selection, the device report in hastaLavista and the server status URL. getPreferences caches a
 * single encrypted SharedPreferences instance in PreferenceCache.cache, so helpers that read PKEY_
 * values share it. A static initializer loads the native keys library, which backs the native
 * methods that the report and URL builders call.
 */
package app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import net.alrolin.openvpn.OpenVPNBaseActivity;
import net.alrolin.openvpn.OpenVPNService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDatabaseHelper;
import unnamed.AppLifecycle;
import unnamed.AppListRepository;
import unnamed.BaseActivity;
import unnamed.CipherUtils;
import unnamed.ClickDispatcher;
import unnamed.ConfigFlag;
import unnamed.ContextDialogListener;
import unnamed.DelayedDialogTask;
import unnamed.DeviceInfo;
import unnamed.DialogClickListener;
import unnamed.EncryptedPrefs;
import unnamed.ErrorReporter;
import unnamed.LifecycleState;
import unnamed.MessageBarActionListener;
import unnamed.MessageBarClickListener;
import unnamed.PackageInfoUtils;
import unnamed.PrefNames;
import unnamed.PreferenceCache;
import unnamed.ProgressDialogFragment;
import unnamed.ProxyController;
import unnamed.ResourceStore;
import unnamed.SearchTextWatcher;
import unnamed.StringFormatter;
import unnamed.TaskRunner;
import unnamed.TextBuilders;

import xyz.eutvpn.app.R;

public abstract class AppHelper {
    public static final AtomicInteger counter = new AtomicInteger(0);

    /**
     * Turns a two-letter country code into a flag emoji followed by a space, with special cases
     * for the empty string and the two auto entries. Each letter is shifted by 127397, the
     * distance from 'A' to the regional indicator letter A (U+1F1E6), so "US" becomes U+1F1FA
     * U+1F1F8. Input must be non-null, since getClass throws on null. Outside the special cases it
     * must hold at least two characters, and only uppercase ASCII letters land in the indicator
     * range.
     */
    public static String countryCodeToFlag(String countryCode) {
        countryCode.getClass();
        switch (countryCode) {
            case "":
                return "";
            case "auto1":
                return "🏆 ";
            case "auto2":
                return "🔥 ";
            default:
                // Shift ASCII letters into the regional indicator symbol range
                int firstIndicator = Character.codePointAt(countryCode, 0) + 127397;
                int secondIndicator = Character.codePointAt(countryCode, 1) + 127397;
                return new String(Character.toChars(firstIndicator)).concat(new String(Character.toChars(secondIndicator))).concat(" ");
        }
    }

    /**
     * Hashes the UTF-8 bytes with MD5 and returns 32 lowercase hex digits. Each byte is masked to
     * 0..255 and padded to two digits, so byte 0x0A gives "0a" rather than "a". When MD5 is
     * unavailable it reports the exception and returns null.
     */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int i = b & 255;
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.report("MD5 should be supported?", e);
            return null;
        }
    }

    /**
     * Scales by display density and truncates toward zero, so 10 dp at density 2.75 gives 27 px,
     * not 28.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Hours are not wrapped at 24: 3725 seconds gives "1h : 02m : 05s" and 90061 seconds gives
     * "25h : 01m : 01s".
     */
    public static String formatHoursMinutesSeconds(long seconds) {
        return String.format(Locale.US, "%dh : %02dm : %02ds", Long.valueOf(seconds / 3600), Long.valueOf((seconds / 60) % 60), Long.valueOf(seconds % 60));
    }

    /**
     * Shows a non-cancelable progress dialog at once. One second later, on the main thread, it
     * hands the dialog, the context and closingMessage to a DelayedDialogTask.
     */
    public static void showTimedProgressDialog(Context context, String message, String closingMessage) {
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment(context);
        progressDialogFragment.setMessage(message);
        progressDialogFragment.setDialogCancelable(false);
        progressDialogFragment.show();
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedDialogTask(progressDialogFragment, context, closingMessage, 0), 1000L);
    }

    public static void showRestartDialog(Context context, String title) {
        // The negative button is recolored after show() because AlertDialog creates its buttons
        // only when shown, so getButton returns null before that. setCancelable(false) blocks back
        // and outside taps, so the user must pick Restart or Later.
        new AlertDialog.Builder(context).setTitle(title).setMessage("Restart the app to take effect.").setPositiveButton("Restart", new ContextDialogListener(0, context)).setNegativeButton("Later", new DialogClickListener(1)).setCancelable(false).show().getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.primaryDark));
    }

    /**
     * With no usable network the runnable, if any, runs at once on the calling thread. Otherwise
     * it goes with the activity to a TaskRunner on a new background thread, so callers cannot rely
     * on which thread runs it.
     */
    public static void runIfNetworkAvailable(OpenVPNBaseActivity activity, Runnable runnable) {
        if (!isNetworkAvailable(activity)) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            new Thread(new TaskRunner(1, activity, runnable)).start();
        }
    }

    /**
     * Inserts object at index 0 by moving every element up one slot, walking from the end so
     * nothing is overwritten before it is copied. For [a, b]: put(2, b) grows the array, put(1, a)
     * follows, then put(0, x) gives [x, a, b]. An empty array simply receives the object at 0.
     */
    public static void prependJsonObject(JSONArray array, JSONObject object) throws JSONException {
        for (int i = array.length(); i > 0; i--) {
            array.put(i, array.get(i - 1));
        }
        array.put(0, object);
    }

    /**
     * Null becomes an empty string, and words are split on single spaces. Words longer than one
     * letter get an uppercase first letter and a lowercase rest, so "hELLO wORLD" gives "Hello
     * World", while a one-letter word such as "a" is kept as it is. Runs of spaces give empty
     * tokens that are joined back, so inner double spaces survive and only the ends are trimmed.
     */
    public static String toTitleCase(String text) {
        if (text == null) {
            text = "";
        }
        String[] split = text.trim().split(" ");
        StringBuilder sb = new StringBuilder();
        for (String word : split) {
            if (word.length() > 1) {
                word = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
            }
            sb.append(word);
            sb.append(" ");
        }
        return sb.toString().trim();
    }

    /**
     * True for the two no-ads keys; the no-ads-pro key also counts as pro in isProMode. Each
     * comparison calls getProductKey again, so preferences are read up to twice.
     */
    public static boolean isNoAdsMode(Context context) {
        return getProductKey(context).equals("EUTVPNNOADSHASHMAGICKEY") || getProductKey(context).equals("EUTVPNNOADSPROHASHMAGICKEY");
    }

    /**
     * The pro key and both no-ads keys count as pro, so only the default key does not. Up to three
     * preference reads happen per call.
     */
    public static boolean isProMode(Context context) {
        return getProductKey(context).equals("EUTVPNPROHASHMAGICKEY") || getProductKey(context).equals("EUTVPNNOADSHASHMAGICKEY") || getProductKey(context).equals("EUTVPNNOADSPROHASHMAGICKEY");
    }

    /**
     * Returns the encrypted preferences held in PreferenceCache.cache, creating and caching them
     * on the first call. If creation throws GeneralSecurityException or IOException, the default
     * preferences are returned and nothing is cached. Every later call then retries creation, so
     * values can end up in a different store than on calls that succeeded.
     */
    public static SharedPreferences getPreferences(Context context) {
        HashMap hashMap = PreferenceCache.cache;
        SharedPreferences sharedPreferences = (SharedPreferences) hashMap.get("ENCRYPTED_PREFERENCES");
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        try {
            ConfigFlag configFlag = new ConfigFlag(context);
            configFlag.configure();
            EncryptedPrefs encryptedPrefs = EncryptedPrefs.create(context, configFlag.build());
            hashMap.put("ENCRYPTED_PREFERENCES", encryptedPrefs);
            return encryptedPrefs;
        } catch (GeneralSecurityException | IOException unused) {
            return PrefNames.getDefault(context);
        }
    }

    public static String getDeviceName() {
        // Starts with a space and reads like " <brand> <model> (API 34)" on an API 34 device.
        return " " + Build.BRAND + " " + Build.MODEL + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static String getProductKey(Context context) {
        // The stored key is read under the string form of AppConstant.codeVersion and mapped onto
        // one of four constants. Any missing or unrecognized value collapses to the default key,
        // so callers can compare the result with equals without null checks.
        String string = getPreferences(context).getString(String.valueOf(AppConstant.codeVersion), "EUTVPNDEFAULTHASHMAGICKEY");
        string.getClass();
        switch (string) {
            case "EUTVPNNOADSHASHMAGICKEY":
                return "EUTVPNNOADSHASHMAGICKEY";
            case "EUTVPNNOADSPROHASHMAGICKEY":
                return "EUTVPNNOADSPROHASHMAGICKEY";
            case "EUTVPNPROHASHMAGICKEY":
                return "EUTVPNPROHASHMAGICKEY";
            default:
                return "EUTVPNDEFAULTHASHMAGICKEY";
        }
    }

    /**
     * Great-circle distance by the spherical law of cosines. The arc in degrees times 60 gives
     * nautical miles, times 1.1515 gives statute miles, and times 1.609344 gives kilometres.
     * Inputs are decimal degrees, so one degree of latitude along a meridian comes out near 111.2
     * km.
     */
    public static double calculateDistanceKm(double lat1, double lon1, double lat2, double lon2) {
        return Math.acos(Math.sin(lat1 * Math.PI / 180.0d) * Math.sin(lat2 * Math.PI / 180.0d) + Math.cos(lat1 * Math.PI / 180.0d) * Math.cos(lat2 * Math.PI / 180.0d) * Math.cos((lon1 - lon2) * Math.PI / 180.0d)) * 180.0d / Math.PI * 60.0d * 1.1515d * 1.609344d;
    }

    /**
     * Returns the first non-loopback IPv4 address in the order that interfaces and their addresses
     * are listed, so with several active interfaces that order decides the result. IPv6-only
     * setups and a SocketException both give "N/A".
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException unused) {
        }
        return "N/A";
    }

    /**
     * Uses the ANDROID_ID setting, and only when that is null or empty looks for the wlan0
     * interface. A wlan0 address becomes uppercase colon-separated pairs: bytes 02 AB 3F give
     * "02:AB:3F" once the trailing colon is removed. A wlan0 with no address gives an empty
     * string, and no wlan0 leaves the placeholder. An exception during the lookup keeps whatever
     * value was set last. The result is then encrypted with CipherUtils and stripped of CR and LF,
     * so it is a single line.
     */
    public static String getDI(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (string == null || string.isEmpty()) {
            // Fall back to the wlan0 hardware address when no Android ID is available
            string = "02:00:00:00:00:00";
            try {
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress == null) {
                            string = "";
                            break;
                        }
                        StringBuilder sb = new StringBuilder();
                        for (byte b : hardwareAddress) {
                            sb.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        string = sb.toString();
                        break;
                    }
                }
            } catch (Exception unused) {
            }
        }
        return CipherUtils.encrypt("/mnS6@,/y_a9Nd3T", "*)/9<=e{m(jFnYM6", string).replaceAll("\r", "").replaceAll("\n", "");
    }

    public static String getHH(Context context) {
        // Strips CR and LF from the native deJavu value, hashes it with md5Hex and uppercases it,
        // giving 32 uppercase hex digits.
        return md5Hex(deJavu(context).replaceAll("\r", "").replaceAll("\n", "")).toUpperCase();
    }

    static {
        // Runs once, when the class is first loaded and before any static method runs. If the
        // library cannot be loaded, class initialization fails and none of this class can be used.
        System.loadLibrary("keys");
    }

    /**
     * These native methods are implemented in the keys library. deJavu feeds getHH, the device
     * report and the server status URL, and getServerStatus supplies the base of that URL. muyBuen
     * and muyBien are encrypted into the device report.
     */
    public static native String deHasHas(Context context);

    public static native String deJavu(Context context);

    public static native String getPrivatePassword(Context context);

    public static native String getPrivateUsername(Context context);

    public static native String getServerStatus();

    public static native String muyBien(Context context);

    public static native String muyBuen(Context context);

    /**
     * Reads the installed package's version code through PackageInfoUtils and narrows it to int.
     * Any failure, including a failed package lookup, gives 0.
     */
    public static int getVersionCode(Context context) {
        try {
            return (int) PackageInfoUtils.getVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (Exception unused) {
            return 0;
        }
    }

    public static String getCarrierName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager != null) {
            // Asks for the operator name of the default data subscription. It returns null when no
            // telephony service is available.
            return telephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId()).getNetworkOperatorName();
        }
        return null;
    }

    /**
     * Wi-Fi is tested before cellular, so a network with both transports reports "Wi-Fi". Any
     * other transport, such as ethernet, and having no active network both report "No Connection".
     */
    public static String getConnectionType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return "Wi-Fi";
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return "Mobile Data";
                }
            }
        }
        return "No Connection";
    }

    /**
     * Builds a JSON report whose field names come from string resources. It holds the package
     * name, SDK level, version code, the pro or public package string, the encrypted product key,
     * device type and name, the native deJavu and encrypted muyBuen values, "gms", the network
     * country, carrier and connection type. When z is false, the encrypted muyBien value is added
     * too. An exception stops the filling and the partly built object is returned, so a missing
     * telephony service ends the report before the country field.
     */
    public static String hastaLavista(Context context, boolean z) {
        DeviceInfo deviceInfo = new DeviceInfo(context);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(context.getString(R.string.agent), context.getApplicationContext().getPackageName());
            jSONObject.put(context.getString(R.string.android_version), Build.VERSION.SDK_INT);
            jSONObject.put(context.getString(R.string.version_code), getVersionCode(context));
            // Only the no-ads-pro and pro keys select the pro package string. The plain no-ads key
            // reports the public one, even though isProMode counts it as pro.
            jSONObject.put(context.getString(R.string.pn), (getProductKey(context).equals("EUTVPNNOADSPROHASHMAGICKEY") || getProductKey(context).equals("EUTVPNPROHASHMAGICKEY")) ? AppConstant.appPackageProString : AppConstant.appPackagePubString);
            jSONObject.put(context.getString(R.string.ihk), CipherUtils.encrypt("@Hh8Y2/[q$-@2f<9}8x£1_PU2RX!Aqlw", "X1@//!!7X3,_-(|M", getProductKey(context)));
            jSONObject.put(context.getString(R.string.dt), deviceInfo.getDeviceType());
            jSONObject.put(context.getString(R.string.dn), getDeviceName());
            jSONObject.put(context.getString(R.string.di), deJavu(context));
            jSONObject.put(context.getString(R.string.ip), CipherUtils.encrypt("@Hh8Y2/[q$-@2f<9}8x£1_PU2RX!Aqlw", "X1@//!!7X3,_-(|M", muyBuen(context)));
            jSONObject.put(context.getString(R.string.env), "gms");
            jSONObject.put(context.getString(R.string.cc), ((TelephonyManager) context.getSystemService("phone")).getNetworkCountryIso());
            jSONObject.put(context.getString(R.string.cn), getCarrierName(context));
            jSONObject.put(context.getString(R.string.cct), getConnectionType(context));
            if (!z) {
                jSONObject.put(context.getString(R.string.ds), CipherUtils.encrypt("@Hh8Y2/[q$-@2f<9}8x£1_PU2RX!Aqlw", "X1@//!!7X3,_-(|M", muyBien(context)));
            }
        } catch (Exception unused) {
        }
        return jSONObject.toString();
    }

    public static JSONObject fetchGeoLocation() throws IOException, JSONException {
        // Makes a blocking HTTP request to a remote IP geolocation service, so it must run off the
        // main thread, with 3-second connect and read timeouts. It asks only for the lat and lon
        // fields. Response lines are joined without separators and parsed as one JSON object; a
        // body that is not valid JSON throws JSONException.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("http://ip-api.com/json/?fields=lat,lon").openConnection();
        httpURLConnection.setConnectTimeout(3000);
        httpURLConnection.setReadTimeout(3000);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                sb.append(readLine);
            } else {
                bufferedReader.close();
                return new JSONObject(sb.toString());
            }
        }
    }

    /**
     * Gives "v<versionName> (Build: <versionCode>)", or an empty string if the package lookup
     * fails.
     */
    public static String getVersionWithBuild(BaseActivity baseActivity) {
        try {
            PackageInfo packageInfo = baseActivity.getPackageManager().getPackageInfo(baseActivity.getPackageName(), 0);
            return "v" + packageInfo.versionName + " (Build: " + PackageInfoUtils.getVersionCode(packageInfo) + ")";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Like getVersionWithBuild plus a fixed flavor, giving "v<versionName> (Build: <versionCode>,
     * Flavor: GMS)". buildChangelog puts this at the top of its text.
     */
    public static String getVersionLabelFull(BaseActivity baseActivity) {
        try {
            PackageInfo packageInfo = baseActivity.getPackageManager().getPackageInfo(baseActivity.getPackageName(), 0);
            return "v" + packageInfo.versionName + " (Build: " + PackageInfoUtils.getVersionCode(packageInfo) + ", Flavor: " + "gms".toUpperCase() + ")";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maps the app_orientation setting from the default preferences onto ActivityInfo orientation
     * constants. "landscape" gives 0 (landscape) and "automatic" gives 4 (sensor). Anything else,
     * including a missing value, gives 1 (portrait).
     */
    public static int getOrientationSetting(BaseActivity baseActivity) {
        String orientation = baseActivity.getSharedPreferences(PrefNames.getDefaultName(baseActivity), Context.MODE_PRIVATE).getString("app_orientation", "");
        orientation.getClass();
        if (orientation.equals("landscape")) {
            return 0;
        }
        if (orientation.equals("automatic")) {
            return 4;
        }
        return 1;
    }

    public static String getVersionName(Context context) {
        try {
            // String.valueOf turns a null versionName into the text "null"; a failed lookup gives
            // an empty string.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * The second argument is the resource type: "drawable" picks the full icons and any other type
     * the foreground variants. isProMode then chooses between the default and pro names.
     * getIdentifier returns 0 when no such resource exists.
     */
    public static int getAppIconResId(Context context, String str) {
        String str2;
        String str3;
        if (str.equals("drawable")) {
            str2 = "appicon_default";
            str3 = "appicon_pro";
        } else {
            str2 = "appicon_default_foreground";
            str3 = "appicon_pro_foreground";
        }
        if (isProMode(context)) {
            return context.getResources().getIdentifier(str3, str, context.getPackageName());
        }
        return context.getResources().getIdentifier(str2, str, context.getPackageName());
    }

    public static Intent createServerStatusIntent(Context context, int i) {
        SharedPreferences preferences = getPreferences(context);
        Intent intent = new Intent(context, WebscreenActivity.class);
        // Appends, to the native getServerStatus base, parameter names from string resources with
        // their values. These are the given version code, deJavu, and the MD5 of the stored
        // server_id, which is sent twice, as server id and as hash server. Then come the pro or
        // public package string, "gms", the PKEY_11.1 filter (default "TYPES") and the no-ads flag
        // as "true" or "false".
        String str = getServerStatus() + context.getString(R.string.param_init_version_code) + i + context.getString(R.string.param_di) + deJavu(context) + context.getString(R.string.param_server_id) + md5Hex(preferences.getString("server_id", "")) + context.getString(R.string.param_package) + (getProductKey(context).equals("EUTVPNNOADSPROHASHMAGICKEY") || getProductKey(context).equals("EUTVPNPROHASHMAGICKEY") ? AppConstant.appPackageProString : AppConstant.appPackagePubString) + context.getString(R.string.param_env) + "gms" + context.getString(R.string.param_filtering) + preferences.getString("PKEY_11.1", "TYPES") + context.getString(R.string.param_flag) + isNoAdsMode(context) + context.getString(R.string.param_hash_server) + md5Hex(preferences.getString("server_id", ""));
        intent.putExtra(context.getString(R.string.web_title), context.getString(R.string.page_server_status));
        intent.putExtra(context.getString(R.string.web_url), str);
        return intent;
    }

    /**
     * Builds an OpenVPN http-proxy section as plain text. Methods equal to the ssl, v2ray or
     * v2rayPlus constants get an empty string, meaning no proxy section. This first check compares
     * whole method strings, while the header choice below tests for substrings.
     */
    public static String buildProxyConfig(String method, String payloadHost, String proxyHost, String proxyPort, String resolvedHost) {
        if (method.equals(AppConstant.sslString) || method.equals(AppConstant.v2rayString) || method.equals(AppConstant.v2rayPlusString)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("http-proxy ");
        // An empty or null resolvedHost falls back to proxyHost. With proxyHost "p" and port
        // "8080" the block starts "http-proxy p 8080", then the fixed timeout and retry lines.
        if (resolvedHost == null || resolvedHost.isEmpty()) {
            resolvedHost = proxyHost;
        }
        sb.append(resolvedHost);
        sb.append(" ");
        sb.append(proxyPort);
        sb.append("\nhttp-proxy-timeout 5\nhttp-proxy-retry\n");
        // Methods containing the back-inject, back-inject SF or websocket markers get an empty
        // header line followed by a POST request line naming payloadHost. All other methods get a
        // CONNECT line plus Host, X-Online-Host, X-Forward-Host and Connection lines that each
        // carry payloadHost.
        if (method.contains(AppConstant.backInjectString) || method.contains(AppConstant.backInjectSFString) || method.contains(AppConstant.websocketString)) {
            sb.append("http-proxy-option CUSTOM-HEADER \"\"\n");
            sb.append("http-proxy-option CUSTOM-HEADER \"POST https://");
            sb.append(payloadHost);
            sb.append(" HTTP/1.1\"\n");
        } else {
            sb.append("http-proxy-option CUSTOM-HEADER CONNECT HTTP/1.1\n");
            sb.append("http-proxy-option CUSTOM-HEADER Host ");
            sb.append(payloadHost);
            sb.append("\n");
            sb.append("http-proxy-option CUSTOM-HEADER X-Online-Host ");
            sb.append(payloadHost);
            sb.append("\n");
            sb.append("http-proxy-option CUSTOM-HEADER X-Forward-Host ");
            sb.append(payloadHost);
            sb.append("\n");
            sb.append("http-proxy-option CUSTOM-HEADER Connection Keep-Alive ");
            sb.append(payloadHost);
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Counts the active network as available only when it has a Wi-Fi, cellular or ethernet
     * transport. A missing connectivity service or no active network gives false. Whether the
     * network actually reaches the internet is not checked.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities networkCapabilities;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null || (networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) == null) {
            return false;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return true;
        }
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    public static boolean hasActivationTime(Context context) {
        // True once a positive long is stored under PKEY_25; a missing value defaults to 0 and
        // reads as false.
        return getPreferences(context).getLong("PKEY_25", 0L) > 0L;
    }

    /**
     * Compares version strings piece by piece, returning negative, zero or positive like
     * compareTo. Runs of digits are parsed and compared as numbers, so "1.10" sorts after "1.9"
     * because 10 > 9. If one string runs out while all pieces so far match, the length difference
     * decides: "1.0" against "1.0.1" gives 3 - 5 = -2. Because the original lengths are used, "01"
     * against "1" returns 1 even though the numbers match.
     */
    public static int compareVersions(String version1, String version2) {
        String left = version1;
        String right = version2;
        int leftPos = 0;
        int rightPos = 0;
        while (leftPos < left.length() && rightPos < right.length()) {
            char leftChar = left.charAt(leftPos);
            char rightChar = right.charAt(rightPos);
            // A digit facing a non-digit also lands here and is compared by character code, so '1'
            // (49) against 'a' (97) gives a negative result.
            if (!Character.isDigit(leftChar) || !Character.isDigit(rightChar)) {
                if (leftChar != rightChar) {
                    return Character.compare(leftChar, rightChar);
                }
                leftPos++;
                rightPos++;
            } else {
                int leftNumber = 0;
                while (leftPos < left.length() && Character.isDigit(left.charAt(leftPos))) {
                    leftNumber = (leftNumber * 10) + (left.charAt(leftPos) - '0');
                    leftPos++;
                }
                int rightNumber = 0;
                while (rightPos < right.length() && Character.isDigit(right.charAt(rightPos))) {
                    rightNumber = (rightNumber * 10) + (right.charAt(rightPos) - '0');
                    rightPos++;
                }
                if (leftNumber != rightNumber) {
                    return Integer.compare(leftNumber, rightNumber);
                }
            }
        }
        return version1.length() - version2.length();
    }

    /**
     * Concatenates each signer certificate as a hex character string, in array order. On API 28
     * and later it passes flag 134217728 (GET_SIGNING_CERTIFICATES) and reads the APK content
     * signers; earlier releases pass 64 (GET_SIGNATURES). Missing signing info or a failed package
     * lookup gives an empty string.
     */
    public static String getAppSignature(MainActivity mainActivity) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageManager packageManager = mainActivity.getPackageManager();
            Signature[] signatureArr = null;
            if (Build.VERSION.SDK_INT >= 28) {
                SigningInfo signingInfo = packageManager.getPackageInfo(mainActivity.getPackageName(), 134217728).signingInfo;
                if (signingInfo != null) {
                    signatureArr = signingInfo.getApkContentsSigners();
                }
            } else {
                signatureArr = packageManager.getPackageInfo(mainActivity.getPackageName(), 64).signatures;
            }
            if (signatureArr != null) {
                for (Signature charsString : signatureArr) {
                    sb.append(charsString.toCharsString());
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return sb.toString();
    }

    /**
     * First resets the stored state, setting PKEY_21 to -1 and PKEY_22 to false. apply changes the
     * in-memory values at once and writes to disk in the background. The local proxy is stopped
     * only when the disconnect_proxy_server option in the default preferences is on and the proxy
     * is running. Last, OpenVPNService is started with the DISCONNECT action and z as the STOP
     * extra.
     */
    public static void disconnectVpn(Context context, boolean z) {
        getPreferences(context).edit().putInt("PKEY_21", -1).apply();
        getPreferences(context).edit().putBoolean("PKEY_22", false).apply();
        if (PrefNames.getDefault(context).getBoolean("disconnect_proxy_server", false) && ProxyController.getInstance(context).isRunning) {
            ProxyController.getInstance(context).stop();
        }
        context.startService(new Intent(context, OpenVPNService.class).setAction("net.alrolin.openvpn.DISCONNECT").putExtra("net.alrolin.openvpn.STOP", z));
    }

    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", text));
        // The ClipData is labelled "clipboard", and the toast repeats the full copied text.
        Toast.makeText(context, text + " has been copied to clipboard!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a horizontal row with a text field and a search icon, adds it to parent at full width
     * and returns the field. Width 0 with weight 1 lets the field take all the space the 50 by 50
     * icon leaves, and the padding and icon size are raw pixels, not dp. Text changes go to a
     * SearchTextWatcher with the list and icon, and icon taps go to a ClickDispatcher holding the
     * field.
     */
    public static EditText addSearchBox(Context context, LinearLayout parent, ListView listView, String hint) {
        LinearLayout searchBar = new LinearLayout(context);
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        searchBar.setPadding(15, 8, 15, 8);
        searchBar.setBackgroundResource(R.drawable.bg_search_input);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setHintTextColor(context.getColor(R.color.secondary));
        editText.setTextColor(context.getColor(R.color.white));
        editText.setTextSize(14.0f);
        editText.setBackground(null);
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        searchBar.addView(editText);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_search);
        imageView.setColorFilter(context.getColor(R.color.secondary));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
        layoutParams.setMargins(10, 0, 10, 0);
        imageView.setLayoutParams(layoutParams);
        searchBar.addView(imageView);
        editText.addTextChangedListener(new SearchTextWatcher(listView, imageView));
        imageView.setOnClickListener(new ClickDispatcher(2, editText));
        parent.addView(searchBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and prints "MMM d, yyyy HH:mm", both in the default time zone,
     * so only the layout changes and not the clock time. Month names follow the default locale.
     * Input that fails to parse, null included, is returned unchanged.
     */
    public static String formatDate(String dateText) {
        TimeZone timeZone = TimeZone.getDefault();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = inputFormat.parse(dateText);
        } catch (Exception unused) {
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM d, yyyy HH:mm");
        outputFormat.setTimeZone(timeZone);
        return date != null ? outputFormat.format(date) : dateText;
    }

    public static void setKeepScreenOn(Context context, boolean keepOn) {
        // The context must be an Activity; any other context throws ClassCastException. The flag
        // keeps the screen on only while this window is visible.
        if (keepOn) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * A BitmapDrawable that has a bitmap returns that bitmap itself, so drawing on the result
     * changes the drawable's image. Other drawables are rendered into a new ARGB_8888 bitmap of
     * their intrinsic size. A drawable with no intrinsic size, such as a ColorDrawable reporting
     * -1, gets a 1 by 1 bitmap. setBounds is required because draw paints into the drawable's
     * bounds.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Setting alpha to 1 first makes the view end fully opaque even if it was faded earlier. The
     * animation runs from half to full opacity over 300 ms.
     */
    public static void fadeIn(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(300);
        view.setAlpha(1.0f);
        view.startAnimation(alphaAnimation);
    }

    public static void dismissDialogIfShowing(ProgressDialogFragment progressDialogFragment) {
        Dialog dialog = progressDialogFragment.dialog;
        // Dismisses only when the dialog exists, is showing and the app lifecycle is at least
        // STARTED, so nothing is dismissed while the app is stopped.
        if (dialog != null && dialog.isShowing() && AppLifecycle.instance.registry.state.compareTo(LifecycleState.STARTED) >= 0) {
            progressDialogFragment.dismissDialog(false);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses binary steps: below 1024 the raw value is shown, and above that it is divided by 1024,
     * 1048576 or 1073741824. For example, 1536 falls in the second branch and gives 1.5. The top
     * branch prints two decimals and the others one, with the decimal separator set by the default
     * locale. Each pattern is assembled by StringFormatter.concat.
     */
    public static String formatSpeed(double bytesPerSecond) {
        if (bytesPerSecond < 1024.0d) {
            return String.format(Locale.getDefault(), StringFormatter.concat("%.1f ", "B", "/s"), new Object[]{Double.valueOf(bytesPerSecond)});
        } else if (bytesPerSecond < 1048576.0d) {
            return String.format(Locale.getDefault(), StringFormatter.concat("%.1f K", "B", "/s"), new Object[]{Double.valueOf(bytesPerSecond / 1024.0d)});
        } else if (bytesPerSecond < 1.073741824E9d) {
            return String.format(Locale.getDefault(), StringFormatter.concat("%.1f M", "B", "/s"), new Object[]{Double.valueOf(bytesPerSecond / 1048576.0d)});
        } else {
            return String.format(Locale.getDefault(), StringFormatter.concat("%.2f G", "B", "/s"), new Object[]{Double.valueOf(bytesPerSecond / 1.073741824E9d)});
        }
    }

    /**
     * The unit is chosen by decimal thresholds (1000, 1e6, 1e9, 1e12), but the value is divided by
     * binary factors. So 1000 bytes shows as "0.98 KB", 1,000,000 as "0.95 MB" and 999 as "999 B".
     * The long is converted to float, and Locale.US always prints a dot.
     */
    public static String formatBytes(long bytes) {
        float size = (float) bytes;
        if (size >= 1.0E12f) {
            return String.format(Locale.US, "%.2f TB", new Object[]{Double.valueOf(size / 1.0995116E12f)});
        } else if (size >= 1.0E9f) {
            return String.format(Locale.US, "%.2f GB", new Object[]{Double.valueOf(size / 1.0737418E9f)});
        } else if (size >= 1000000.0f) {
            return String.format(Locale.US, "%.2f MB", new Object[]{Double.valueOf(size / 1048576.0f)});
        } else if (size >= 1000.0f) {
            return String.format(Locale.US, "%.2f KB", new Object[]{Double.valueOf(size / 1024.0f)});
        } else {
            return String.format(Locale.US, "%.0f B", new Object[]{Float.valueOf(size)});
        }
    }

    /**
     * Prints from the largest non-zero unit downward: 90061 gives "1d 01h 01m 01s", 3725 gives "1h
     * 02m 05s" and 45 gives "45s". Zero and negative values give "00h 00m 00s".
     */
    public static String formatElapsedTime(long totalSeconds) {
        long days = totalSeconds / 86400;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        if (days > 0) {
            return String.format(Locale.US, "%dd %02dh %02dm %02ds", new Object[]{Long.valueOf(days), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)});
        } else if (hours > 0) {
            return String.format(Locale.US, "%dh %02dm %02ds", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)});
        } else if (minutes > 0) {
            return String.format(Locale.US, "%dm %02ds", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)});
        } else if (seconds > 0) {
            return String.format(Locale.US, "%ds", new Object[]{Long.valueOf(seconds)});
        } else {
            return "00h 00m 00s";
        }
    }

    /**
     * Colors every occurrence of target, overlapping ones included, because each new search starts
     * one character after the last match: in "aaa" the target "aa" is colored at 0 and at 1. If
     * target never occurs, the first indexOf gives -1 and the text is left alone. Otherwise the
     * loop ends when indexOf finds no further match, and the view's text is reset after each
     * match.
     */
    public static void highlightText(int color, TextView textView, String target) {
        String text = textView.getText().toString();
        int index = text.indexOf(target);
        SpannableString spannableString = new SpannableString(textView.getText());
        int start = 0;
        while (start < text.length() && index != -1) {
            index = text.indexOf(target, start);
            if (index != -1) {
                spannableString.setSpan(new ForegroundColorSpan(color), index, target.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                start = index + 1;
            }
        }
    }

    /**
     * Shows a long snackbar in the activity's main_content layout, which must be a LinearLayout. i
     * is a drawable resource shown before the message (0 for none) and i2 the color resource for
     * the Dismiss action. Taps on the text and on Dismiss each go to a MessageBarClickListener
     * with its own code. When z is set and ads are shown, the bar is anchored to ads_wrapper if
     * that view exists.
     */
    public static void showSnackbar(Context context, int i, int i2, String str, boolean z) {
        Snackbar messageBar = Snackbar.make((LinearLayout) ((Activity) context).findViewById(R.id.main_content), str, Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout barLayout = (Snackbar.SnackbarLayout) messageBar.getView();
        TextView textView = (TextView) barLayout.findViewById(R.id.snackbar_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(i, 0, 0, 0);
        textView.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        textView.setOnClickListener(new MessageBarClickListener(messageBar, 0));
        messageBar.setAction("Dismiss", new MessageBarClickListener(messageBar, 1));
        int color = context.getColor(i2);
        // The first child of the snackbar layout is cast to SnackbarContentLayout so its action
        // button can take the requested color.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) barLayout.getChildAt(0);
        snackbarContentLayout.getActionView().setTextColor(color);
        barLayout.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.black)));
        messageBar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
        if (z && !isNoAdsMode(context)) {
            // Keep the bar anchored above the ads container
            View adsWrapper = ((Activity) context).findViewById(R.id.ads_wrapper);
            if (adsWrapper != null) {
                messageBar.setAnchorView(adsWrapper);
            }
        }
        messageBar.show();
    }

    public static void showNotificationsDisabledSnackbar(OpenVPNBaseActivity openVPNBaseActivity) {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed. The Enable action goes to a
        // MessageBarActionListener along with the activity. Unlike showSnackbar, it uses a fixed
        // notification icon and the danger color, and it never anchors above the ads.
        Snackbar messageBar = Snackbar.make((LinearLayout) openVPNBaseActivity.findViewById(R.id.main_content), "Notifications are disabled. You might miss important updates. Tap to dismiss.", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout barLayout = (Snackbar.SnackbarLayout) messageBar.getView();
        TextView textView = (TextView) barLayout.findViewById(R.id.snackbar_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification, 0, 0, 0);
        textView.setCompoundDrawablePadding(openVPNBaseActivity.getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        textView.setOnClickListener(new MessageBarClickListener(messageBar, 2));
        messageBar.setAction("Enable", new MessageBarActionListener(0, messageBar, openVPNBaseActivity));
        int color = openVPNBaseActivity.getColor(R.color.danger);
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) barLayout.getChildAt(0);
        snackbarContentLayout.getActionView().setTextColor(color);
        barLayout.setBackgroundTintList(ColorStateList.valueOf(openVPNBaseActivity.getColor(R.color.black)));
        messageBar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
        messageBar.show();
    }

    public static PendingIntent createNotificationIntent(Context context, String action) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(action);
        intent.putExtra("data", "");
        // Uses a fixed request code of 12345 and FLAG_IMMUTABLE. PendingIntents are matched by
        // request code and Intent filter fields such as the action, not by extras. So each action
        // gets its own PendingIntent, and repeated calls with the same action return the existing
        // one.
        return PendingIntent.getBroadcast(context, 12345, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static Intent createLauncherIntent(Context context) {
        // Pairs an explicit MainActivity component with MAIN and LAUNCHER, the same action and
        // category the home screen uses to start the app.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setClassName(context.getPackageName(), MainActivity.class.getName());
        return intent;
    }

    /**
     * Builds HTML text starting with getVersionLabelFull, then a fixed user-interface list, a
     * resources section with the servers and payloads versions, and a fixed miscellaneous list.
     * The result is parsed in legacy mode. The resources section is always built, but it is
     * included only when both versions are non-null.
     */
    public static Spanned buildChangelog(BaseActivity baseActivity, String serversVersion, String payloadsVersion) {
        String resourceUpdates = TextBuilders.appendAll(new StringBuilder().append(baseActivity.getString(R.string.resouces_updates_title)).append("\t\t\u203a Servers<br/>\t\t\t\t\u2022 v").append(serversVersion), "<br/>\t\t\u203a Payloads<br/>\t\t\t\t\u2022 v", payloadsVersion, "<br/><br/>");
        return Html.fromHtml(new StringBuilder().append(getVersionLabelFull(baseActivity)).append("<br/><br/><small>").append(baseActivity.getString(R.string.user_interface_title)).append("\t\t\u203a Fixed Server Listings sorting issue<br/>\t\t\u203a Added Logs Panel to show/hide when connecting<br/><br/>").append(serversVersion == null || payloadsVersion == null ? "" : resourceUpdates).append(baseActivity.getString(R.string.miscellaneous_title)).append("\t\t\u203a Fixed initial resources timeout issue <br/>\t\t\u203a Fixed Adblocker false detection <br/>\t\t\u203a Fixed random RECV error when idle <br/>\t\t\u203a Security & Bug Fixes<br/></small>").toString(), Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Fills the applications table in two passes. First, each entry of the decrypted BLOCKED_APP
     * resource, a JSON array of name and package objects, is inserted unchecked with status false.
     * That happens only if the package is installed and AppListRepository.contains does not report
     * it. Then user apps and updated system apps, except this app, are inserted with status true
     * and checked from checkedByDefault, where null means true. A JSONException stops the first
     * pass but not the second.
     */
    public static void loadInstalledApps(ApplicationActivity activity, AppListRepository appListRepository, Boolean checkedByDefault) {
        List<PackageInfo> installedPackages = activity.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        new ResourceStore(activity);
        try {
            JSONObject blockedApps = ResourceStore.getResource("BLOCKED_APP");
            if (blockedApps != null) {
                JSONArray blockedList = new JSONArray(CipherUtils.decrypt(blockedApps.getString("data")));
                for (int i = 0; i < blockedList.length(); i++) {
                    String name = blockedList.getJSONObject(i).getString("name");
                    String packageName = blockedList.getJSONObject(i).getString("package");
                    if (AppListRepository.contains(packageName)) {
                        continue;
                    }
                    boolean installed = false;
                    try {
                        // getApplicationInfo throws for a package that is not installed, so
                        // reaching the next line means it is present.
                        activity.getPackageManager().getApplicationInfo(packageName, 0);
                        installed = true;
                    } catch (Exception unused) {
                    }
                    if (installed) {
                        SQLiteDatabase readableDatabase = ((AppDatabaseHelper) appListRepository.helper).getReadableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("name", name);
                        contentValues.put("package", packageName);
                        Boolean unchecked = Boolean.FALSE;
                        contentValues.put("checked", unchecked);
                        contentValues.put("status", unchecked);
                        readableDatabase.insert("applications", null, contentValues);
                    }
                }
            }
        } catch (JSONException unused) {
        }
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            if (packageInfo.applicationInfo != null && !packageInfo.packageName.equals(activity.getPackageName())) {
                int flags = packageInfo.applicationInfo.flags;
                // User-installed apps, or system apps that were updated
                if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                    String packageName = packageInfo.packageName;
                    if (!AppListRepository.contains(packageName)) {
                        String label = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                        boolean checked = checkedByDefault != null ? checkedByDefault.booleanValue() : true;
                        SQLiteDatabase readableDatabase = ((AppDatabaseHelper) appListRepository.helper).getReadableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("name", label);
                        contentValues.put("package", packageInfo.packageName);
                        contentValues.put("checked", Boolean.valueOf(checked));
                        contentValues.put("status", Boolean.TRUE);
                        readableDatabase.insert("applications", null, contentValues);
                    }
                }
            }
        }
    }

    /**
     * Runs the system ping with three probes, each waiting up to one second. After it exits,
     * returns the average round-trip time in milliseconds, rounded. It blocks for several seconds,
     * so it must run off the main thread. A non-zero exit status, a missing summary line or any
     * exception gives -1. The finally block closes the reader and destroys the process on every
     * path.
     */
    public static long pingHost(String host) {
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("/system/bin/ping -c 3 -W 1 " + host);
            if (process.waitFor() != 0) {
                return -1L;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return -1L;
                }
                // Summary line: "rtt min/avg/max/mdev = a/b/c/d ms"
                if (readLine.contains("min/avg/max")) {
                    // From "rtt min/avg/max/mdev = 10.1/12.6/15.0/2.0 ms", the part after "="
                    // splits on "/" into 10.1, 12.6, 15.0 and "2.0 ms". values[1] is 12.6, which
                    // rounds to 13.
                    String[] split = readLine.split("=");
                    if (split.length < 2) {
                        return -1L;
                    }
                    String[] values = split[1].trim().split("/");
                    if (values.length >= 2) {
                        return Math.round(Double.parseDouble(values[1]));
                    }
                }
            }
        } catch (Exception unused) {
            return -1L;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
