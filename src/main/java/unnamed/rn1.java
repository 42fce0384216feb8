package unnamed;

// Source position an instruction comes from
public final class rn1 {
}
