package unnamed;

/** Message base of an obfuscated protobuf-lite copy: messages answer the runtime through f(int). */
public abstract class rz5 extends GeneratedMessageLite {
}
