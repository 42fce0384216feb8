/*
 * Holds app-wide string constants and category lists. Most string fields take their values from
 * native methods backed by the "keys" library, and each is called once during class initialization
 * in textual order. Two more native calls run only for their effect. The other fields are plain
 * literals: payload method names, plus region and server category arrays that have Pro variants.
 * The class is abstract with only static members, so it is used without an instance.
 */
package app;

public abstract class AppConstant {

    static {
        // Called only for its effect during class initialization; the returned string is
        // discarded.
        appFilter();
    }

    /**
     * Each native-backed field is set once, in declaration order, when the class is first
     * initialized, and is final after that.
     */
    public static final String appPackagePubString = getAppPackagePubString();
    public static final String appPackageProString = getAppPackageProString();

    public static final String appPackage = getAppPackage();

    public static final int codeVersion = 13;
    public static final String backQueryString = backQueryString();
    public static final String magicString = magicStr();

    static {
        // Like appFilter, run only for its effect; it sits between magicString and sslString, so
        // it runs after every field declared above it and before those below.
        httpString();
    }

    public static final String sslString = sslString();

    public static final String v2rayString = v2rayString();
    public static final String v2rayPlusString = v2rayPlusString();
    public static final String websocketString = websocketString();

    /** The payload methods as the payload list names them. */
    public static final String METHOD_SSL = "SSL";
    public static final String METHOD_V2RAY = "V2RAY";
    public static final String METHOD_V2RAY_PLUS = "V2RAY_PLUS";
    public static final String METHOD_WEBSOCKET = "WEBSOCKET";

    public static final String backInjectString = backInjectString();
    public static final String backInjectSFString = backInjectSFString();

    public static final String privoxyPortString = privoxyPortString();
    public static final String directString = directString();

    public static final String remoteSpaceString = remoteSpaceString();

    public static final String remoteRandomString = remoteRandomString();
    public static final String routeSpaceString = routeSpaceString();

    public static final String defaultRouteString = defaultRouteString();

    public static final String routeGatewayString = routeGatewayStr();


    public static final String admobString = admobStr();
    public static final String etcHostsString = etcHostsStr();

    public static final String dnsSpaceString = dnsSpace();
    /**
     * This region order differs from the region category lists, so indices don't line up:
     * regions[0] is AMERICA while regionCategories[1] is AFRICA.
     */
    public static final String[] regions = new String[]{"AMERICA", "ASIA", "EUROPE", "OCEANIA", "AFRICA"};
    public static final String[] serverCategories = new String[]{"ALL", "NORMAL", "GAMING", "STREAMING", "DOWNLOADING", "SPECIAL", "SUPREME", "VIP",  "SECRET", "OTA","FAVORITES"};
    public static final String[] regionCategories = new String[]{"ALL", "AFRICA", "AMERICA", "ASIA", "EUROPE", "OCEANIA",  "VIP",  "SECRET", "OTA","FAVORITES"};
    /**
     * Same as serverCategories with PRO inserted after VIP, so entries shift by one from index 8:
     * serverCategories[8] is SECRET, serverCategoriesPro[8] is PRO.
     */
    public static final String[] serverCategoriesPro = new String[]{"ALL", "NORMAL", "GAMING", "STREAMING", "DOWNLOADING", "SPECIAL", "SUPREME", "VIP", "PRO", "SECRET", "OTA","FAVORITES"};
    public static final String[] regionCategoriesPro = new String[]{"ALL", "AFRICA", "AMERICA", "ASIA", "EUROPE", "OCEANIA",  "VIP", "PRO", "SECRET", "OTA","FAVORITES"};

    static {
        // Loads the library that the native methods below resolve to; BaseApplication loads the
        // same library in its own static block.
        System.loadLibrary("keys");
    }

    public static native String appFilter();

    public static native String getAppPackage();

    public static native String backInjectSFString();

    public static native String backInjectString();

    public static native String getAppPackageProString();

    public static native String getAppPackagePubString();

    public static native String admobStr();

    public static native String etcHostsStr();

    public static native String defaultRouteString();

    public static native String routeGatewayStr();

    public static native String remoteRandomString();

    public static native String remoteSpaceString();

    public static native String httpString();

    public static native String directString();

    public static native String privoxyPortString();

    public static native String v2rayPlusString();

    public static native String websocketString();

    public static native String backQueryString();

    public static native String sslString();

    public static native String magicStr();

    public static native String dnsSpace();

    public static native String routeSpaceString();

    public static native String v2rayString();
}
