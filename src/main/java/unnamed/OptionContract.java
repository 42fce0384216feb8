package unnamed;

/** Marks an option type whose value is cached once computed. */
public interface OptionContract {
}
