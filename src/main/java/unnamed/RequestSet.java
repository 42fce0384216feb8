package unnamed;

import java.util.Set;

/** The listeners of an ad request, with its config and response options. */
public record RequestSet(Set listeners, RequestConfig config, Object options) {
}
