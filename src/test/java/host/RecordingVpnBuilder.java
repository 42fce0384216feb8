package host;

import android.content.pm.PackageManager.NameNotFoundException;
import android.net.IpPrefix;
import android.net.VpnService;

import java.util.ArrayList;
import java.util.List;

import net.alrolin.openvpn.OpenVPNService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import unnamed.AppFilterVpnBuilder;

/**
 * Shadow of the system's VPN builder for tests of the per-app rules: it records the apps a builder
 * lets into or keeps out of the tunnel, and the routes it keeps out, and, like the system, refuses
 * an app that is not installed (Robolectric's own builder cannot look installed apps up). Its
 * address, route and DNS calls take text addresses, which the real builder can't parse here.
 */
@Implements(VpnService.Builder.class)
public class RecordingVpnBuilder {
    public static final List<String> allowed = new ArrayList<>();
    public static final List<String> disallowed = new ArrayList<>();
    public static final List<String> excluded = new ArrayList<>();
    @RealObject private VpnService.Builder builder;

    /** Builds the service's per-app rules afresh, as a session does, recording only them. */
    public static void build(OpenVPNService service) {
        allowed.clear();
        disallowed.clear();
        new AppFilterVpnBuilder(service);
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) throws NameNotFoundException {
        checkInstalled(packageName);
        allowed.add(packageName);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) throws NameNotFoundException {
        checkInstalled(packageName);
        disallowed.add(packageName);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        return builder;
    }

    @Implementation
    protected VpnService.Builder excludeRoute(IpPrefix prefix) {
        excluded.add(prefix.toString());
        return builder;
    }

    private static void checkInstalled(String packageName) throws NameNotFoundException {
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
    }
}
