// Stand-in for DataStore's shaded protobuf-lite AbstractMessageLite (obfuscated `a`): a message on the app's
// protobuf-lite core (unnamed.GeneratedMessageLite).
package androidx.datastore.preferences.protobuf;

public abstract class a extends unnamed.GeneratedMessageLite {
}
