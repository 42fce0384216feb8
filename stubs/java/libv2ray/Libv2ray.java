// Stand-in for the libv2ray (V2Ray core for Android) entry class: the called members only.
package libv2ray;

public final class Libv2ray {
    /** Where the core keeps its assets; set by initCoreEnv. */
    public static volatile String assetPath = "";
    public static volatile String xudpBaseKey = "";

    private Libv2ray() {
    }

    public static void initCoreEnv(String assetPath, String xudpBaseKey) {
        Libv2ray.assetPath = assetPath;
        Libv2ray.xudpBaseKey = xudpBaseKey;
    }
}
