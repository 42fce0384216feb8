/*
 * Passes the given preferences serializer unchanged to DataStoreFactoryImpl.
 */
package unnamed;

public final class PreferencesFactory extends DataStoreFactoryImpl {
    public PreferencesFactory(androidx.datastore.preferences.protobuf.e preferencesSerializer) {
        super(preferencesSerializer);
    }
}
