package unnamed;

/** The AdChoices info of a native ad. */
public interface AdChoicesInfo {
}
