/*
 * A message with an int count and a ConfigMessage config. When the class loads, a default instance
 * is created and registered through nf5.t. v dispatches on MethodIndex.of to return byte 1, an rg5
 * over the default instance, a new instance, a ConfigBuilder, the default instance or a shared
 * parser, and newBuilder goes through the default instance's q. Whether config is present is
 * tracked in bitField0, while count is not tracked there.
 */
package unnamed;

public final class SessionConfig extends nf5 {

  private static final SessionConfig DEFAULT_INSTANCE;

  private int bitField0;

  private int count;

  private ConfigMessage config;

  public static ConfigBuilder newBuilder() {
    return (ConfigBuilder) DEFAULT_INSTANCE.q();
  }

  private static volatile kg5 PARSER;

  @Override
  public final Object v(int methodToInvoke, nf5 message) {
    switch (MethodIndex.of(methodToInvoke)) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objects = {
          "",
          "",
          "",
        };
        String info = "";
        return new rg5(DEFAULT_INSTANCE, info, objects);

      case 3:
        return new SessionConfig();

      case 4:
        return new ConfigBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
      // second read under the lock stops racing threads from creating two kf5 parsers.
      case 6:
        kg5 parser = PARSER;
        if (parser == null) {
          synchronized (SessionConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new kf5(
                DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;

      default:
        // Any index not listed, including 1, throws NullPointerException.
        throw null;
    }
  }

  public static SessionConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    SessionConfig defaultInstance = new SessionConfig();
    DEFAULT_INSTANCE = defaultInstance;
    nf5.t(SessionConfig.class, defaultInstance);
  }

  public final int getCount() {
    return count;
  }

  /**
   * Returns ConfigMessage's default instance instead of null when config was never set.
   */
  public final ConfigMessage getConfig() {
    ConfigMessage config = this.config;
    return config == null
        ? (ConfigMessage) GeneratedMessageLite.defaultInstanceOf(ConfigMessage.class)
        : config;
  }

  public final void setConfig(ConfigMessage value) {
    this.config = value;
    // Bit 1 marks config as set, while setCount leaves bitField0 untouched.
    this.bitField0 |= 1;
  }

  public final void setCount(int value) {
    this.count = value;
  }
}
