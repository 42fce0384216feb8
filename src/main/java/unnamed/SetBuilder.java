package unnamed;

import java.util.Set;

/** Builds a set on top of a base set. */
public record SetBuilder(Set base) {
}
