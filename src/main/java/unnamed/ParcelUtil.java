package unnamed;

/** ParcelWriter under the name the config proxy uses. */
public class ParcelUtil extends ParcelWriter {
}
