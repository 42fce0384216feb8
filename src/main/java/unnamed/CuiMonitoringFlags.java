package unnamed;

/**
 * Static flag definitions only. Every monitoring switch is built with true as its default, so
 * monitoring stays on unless configuration turns it off.
 */
public abstract class CuiMonitoringFlags {

  /** Session sampling rate. */
  public static final ConfigFlag samplingRate =
          new ConfigFlag("gads:cui_monitoring_session_sample_rate", 0.03, 3, 12);

  /** Feature flag for enabling/disabling monitoring. */
  public static final ConfigFlag monitoringEnabled =
          ConfigFlag.booleanFlag("gads:cui_monitoring_enabled", true);

  /** Feature flag for enabling/disabling monitoring V2. */
  public static final ConfigFlag monitoringV2Enabled =
          ConfigFlag.booleanFlag("gads:cui_monitoring_v2_enabled", true);

  /** Feature flag for enabling/disabling monitoring V3. */
  public static final ConfigFlag monitoringV3Enabled =
          ConfigFlag.booleanFlag("gads:cui_monitoring_v3_enabled", true);

  /** Feature flag for enabling/disabling monitoring V4. */
  public static final ConfigFlag monitoringV4Enabled =
          ConfigFlag.booleanFlag("gads:cui_monitoring_v4_enabled", true);
}
