package unnamed;

// Gives the config of the ad being loaded
public interface hq3 {
    /**
     * Config of the ad now loading.
     */
    vd4 d();
}
