package unnamed;

/** Base of the compat text-input field class; it adds no state. */
public abstract class TextInputBase {
}
