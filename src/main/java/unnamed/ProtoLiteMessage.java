package unnamed;

/** Message base of the default-message copy: messages answer the runtime through dynamicMethod(int). */
public abstract class ProtoLiteMessage extends GeneratedMessageLite {
}
