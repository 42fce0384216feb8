package unnamed;

/** Describes the view an ad is rendered into. */
public interface ViewSpec {
}
