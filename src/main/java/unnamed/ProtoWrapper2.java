/*
 * Message type with a string field that starts empty; the static block builds DEFAULT_INSTANCE and
 * registers it with ProtoMessageBase, and dynamicMethod answers numbered requests with that
 * instance, a fresh instance, a builder or schema info.
 */
package unnamed;

public final class ProtoWrapper2 extends ProtoMessageBase {
  public ProtoWrapper2() {
    String defaultString = "";
    this.zze = defaultString;
  }

  private String zze;

  private static final ProtoWrapper2 DEFAULT_INSTANCE;

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    switch (methodToInvoke) {
      case 1:
        {
          return (byte) 1;
        }
      case 3:
        {
          Object[] objects = {"", ""};
          return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 4:
        {
          return new ProtoWrapper2();
        }
      case 5:
        {
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
      case 6:
        {
          return DEFAULT_INSTANCE;
        }
      default:
        {
          // Unhandled codes throw NullPointerException, since throw null raises one.
          throw null;
        }
    }
  }

  static {
    ProtoWrapper2 defaultInstance1 = new ProtoWrapper2();
    DEFAULT_INSTANCE = defaultInstance1;
    ProtoMessageBase.registerDefaultInstance(ProtoWrapper2.class, DEFAULT_INSTANCE);

  }

  private int zzd;
}
