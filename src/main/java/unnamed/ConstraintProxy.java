package unnamed;

/**
 * Names the work manager's four constraint proxy receivers, whose components are switched on
 * and off as work needs them. (The library's own outer class is not public, so its receivers
 * cannot be named from here.)
 */
public final class ConstraintProxy {
    public static final class BatteryNotLowProxy {
    }

    public static final class BatteryChargingProxy {
    }

    public static final class StorageNotLowProxy {
    }

    public static final class NetworkStateProxy {
    }

    /**
     * Never instantiated; it only groups the four nested receiver names.
     */
    private ConstraintProxy() {
    }
}
