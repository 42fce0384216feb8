// Stand-in for Tink's shaded protobuf-lite GeneratedMessageLite under its obfuscated name `e`: a message
// on the app's protobuf-lite core (unnamed.GeneratedMessageLite).
package com.google.crypto.tink.shaded.protobuf;

public abstract class e extends unnamed.GeneratedMessageLite {
}
