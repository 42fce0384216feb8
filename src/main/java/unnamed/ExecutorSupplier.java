package unnamed;

/** Supplies the executors an ad view is built with. */
public interface ExecutorSupplier {
}
