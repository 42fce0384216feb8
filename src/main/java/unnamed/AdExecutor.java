package unnamed;

/** The ads SDK's background executor: a FlagsSource that also queues listeners. */
public interface AdExecutor extends FlagsSource {
}
