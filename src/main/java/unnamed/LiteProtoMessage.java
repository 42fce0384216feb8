package unnamed;

/** Message base of the lite proto copy: messages answer the runtime through dynamicMethod(int). */
public abstract class LiteProtoMessage extends GeneratedMessageLite {
}
