package unnamed;

/** A corner drawn as a circular arc. */
public final class RoundedCornerTreatment {
}
