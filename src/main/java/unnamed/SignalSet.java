package unnamed;

import java.util.Set;

/** The signal sources an ad loader collects from. */
public record SignalSet(Set signals) {
}
