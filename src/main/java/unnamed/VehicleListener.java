package unnamed;

/** Told when the connection to a car (Android Auto or a native car system) changes. */
public interface VehicleListener {
    /**
     * The connection type is passed as an int code.
     */
    void onVehicleConnectionChanged(int connectionType);
}
