package unnamed;

/** A pseudo-random function (Tink's Prf): the first length bytes of its output over data. */
public interface MacPrimitive {
    /**
     * The same data and length always give the same bytes.
     */
    byte[] computeMac(int length, byte[] data);
}
