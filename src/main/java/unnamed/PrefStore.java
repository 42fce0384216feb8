package unnamed;

/** The preferences a report upload keeps its state in. */
public interface PrefStore {
}
