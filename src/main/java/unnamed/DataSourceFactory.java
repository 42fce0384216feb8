package unnamed;

/** Creates stream sources. */
public interface DataSourceFactory {
    StreamSource createDataSource();
}
