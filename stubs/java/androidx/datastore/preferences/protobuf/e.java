// Stand-in for DataStore's shaded protobuf-lite GeneratedMessageLite (obfuscated `e`): a message on the app's
// protobuf-lite core (unnamed.GeneratedMessageLite).
package androidx.datastore.preferences.protobuf;

public abstract class e extends a {
}
