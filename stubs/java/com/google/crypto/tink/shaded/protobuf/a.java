// Stand-in for Tink's shaded protobuf-lite AbstractMessageLite (obfuscated `a`): the root type of every
// message; the work is done by the app's protobuf-lite core, unnamed.GeneratedMessageLite.
package com.google.crypto.tink.shaded.protobuf;

public abstract class a {
}
