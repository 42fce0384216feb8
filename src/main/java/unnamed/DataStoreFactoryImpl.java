package unnamed;

/** Builder of a DataStore preferences protobuf message. */
public class DataStoreFactoryImpl extends DefaultInstanceBuilder {
    public DataStoreFactoryImpl(androidx.datastore.preferences.protobuf.e defaultInstance) {
        super(defaultInstance);
    }
}
