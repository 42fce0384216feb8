package unnamed;

/** A retained model with no state of its own. */
public final class DefaultViewModel extends RetainedModel {
}
