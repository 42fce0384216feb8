package unnamed;

import java.util.Objects;

/**
 * Pairs a required primary value with a secondary value.
 */
public final class ResultPair {
    public final ResultValue primary;

    public final ResultDetail secondary;

    public ResultPair(ResultValue fqdn, ResultDetail vpnStatus) {
        primary = Objects.requireNonNull(fqdn);
        secondary = vpnStatus;
    }
}
