package unnamed;

/** Parameters of a Tink key type (Tink's Parameters). */
public abstract class KeyParametersBase {
}
