/*
 * Builds the Ed25519 field constants and the fixed-base multiple tables that scalar multiplication
 * reads, once, at class load. The static block derives the base point with exact BigInteger
 * arithmetic. It then repeatedly adds points with addPoints and stores each multiple through
 * toPrecomp, which packs (y+x, y−x, 2dxy) into field-element arrays via toLittleEndian32 and
 * p93.B. Because all of this runs in the static initializer, every table field is filled before
 * any caller can read it.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Precomputed tables for Edwards curve operations.
 */
public abstract class Ed25519Tables {
    // Field prime q = 2^255 - 19
    public static final BigInteger FIELD_PRIME = BigInteger.valueOf(2L).pow(255).subtract(BigInteger.valueOf(19L));
    // Edwards curve parameter d
    public static final BigInteger CURVE_D = BigInteger.valueOf(-121665L).multiply(BigInteger.valueOf(121666L).modInverse(FIELD_PRIME)).mod(FIELD_PRIME);
    // 2 * d
    public static final BigInteger CURVE_D2 = BigInteger.valueOf(2L).multiply(CURVE_D).mod(FIELD_PRIME);

    /**
     * Field-element (long[]) forms of d, 2d and the square root of −1, produced from the
     * BigInteger values in the static block.
     */
    public static final long[] CURVE_D_FE;
    public static final long[] CURVE_D2_FE;
    public static final long[] SQRT_M1_FE;

    // precomputed tables used by scalar mult
    public static final PrecompEntry[][] PRECOMP_TABLE;

    public static final PrecompEntry[] BASE_TABLE;

    // Statically build tables
    static {
        // This value squares to −1 mod q. It corrects a wrong-sign square-root candidate below and
        // is stored as SQRT_M1_FE.
        BigInteger sqrtM1 = BigInteger.valueOf(2L).modPow(FIELD_PRIME.subtract(BigInteger.ONE).divide(BigInteger.valueOf(4L)), FIELD_PRIME);

        // base point B in Edwards form
        CurvePoint basePoint = new CurvePoint(14, false);
        // The base point's y is 4/5 mod q, computed as 4 times the modular inverse of 5.
        BigInteger baseY = BigInteger.valueOf(4L).multiply(BigInteger.valueOf(5L).modInverse(FIELD_PRIME)).mod(FIELD_PRIME);
        basePoint.y = baseY;
        // Solves the curve equation for x: x² = (y² − 1)/(d·y² + 1). The result is left unreduced
        // here; modPow below reduces it.
        BigInteger x2 = baseY.pow(2).subtract(BigInteger.ONE).multiply(CURVE_D.multiply(baseY.pow(2)).add(BigInteger.ONE).modInverse(FIELD_PRIME));
        // Since q ≡ 5 (mod 8), x2^((q+3)/8) is a square root of either x2 or −x2. The check below
        // tells which, and the second case is fixed by multiplying by √−1.
        BigInteger candidate = x2.modPow(FIELD_PRIME.add(BigInteger.valueOf(3L)).divide(BigInteger.valueOf(8L)), FIELD_PRIME);
        if (!candidate.pow(2).subtract(x2).mod(FIELD_PRIME).equals(BigInteger.ZERO)) {
            candidate = candidate.multiply(sqrtM1).mod(FIELD_PRIME);
        }
        // Of the two roots ±x, the even one (bit 0 clear) is kept, which gives the base point a
        // fixed sign.
        basePoint.x = candidate.testBit(0) ? FIELD_PRIME.subtract(candidate) : candidate;

        CURVE_D_FE = p93.B(toLittleEndian32(CURVE_D));
        CURVE_D2_FE = p93.B(toLittleEndian32(CURVE_D2));
        SQRT_M1_FE = p93.B(toLittleEndian32(sqrtM1));

        // Row i holds (j+1)·256^i·B for j = 0..7. The inner loop accumulates step, 2·step, …,
        // 8·step, then eight doublings multiply step by 2^8. For example, row 1, entry 2 is
        // 3·256·B.
        PRECOMP_TABLE = new PrecompEntry[32][8];
        CurvePoint step = basePoint;
        for (int i = 0; i < 32; i++) {
            CurvePoint acc = step;
            for (int j = 0; j < 8; j++) {
                PRECOMP_TABLE[i][j] = toPrecomp(acc);
                acc = addPoints(acc, step);
            }
            for (int k = 0; k < 8; k++) {
                step = addPoints(step, step);
            }
        }

        // BASE_TABLE holds the odd multiples B, 3B, 5B, …, 15B, each reached by adding 2B to the
        // previous one.
        CurvePoint baseD = addPoints(basePoint, basePoint);
        BASE_TABLE = new PrecompEntry[8];
        CurvePoint start = basePoint;
        for (int i = 0; i < 8; i++) {
            BASE_TABLE[i] = toPrecomp(start);
            start = addPoints(start, baseD);
        }
    }

    /**
     * Adds two points on the curve represented by their (x, y) coordinates.
     */
    public static CurvePoint addPoints(CurvePoint p, CurvePoint q) {
        CurvePoint r = new CurvePoint(14, false);
        // Affine twisted Edwards addition with a = −1: x3 = (x1y2 + x2y1)/(1 + d·x1x2y1y2) and y3
        // = (y1y2 + x1x2)/(1 − d·x1x2y1y2). Both points must hold BigInteger coordinates or the
        // casts fail. modInverse throws if a denominator is zero mod q.
        BigInteger xy = ((BigInteger) p.x).multiply((BigInteger) q.x).multiply((BigInteger) p.y).multiply((BigInteger) q.y);
        BigInteger t = CURVE_D.multiply(xy).mod(FIELD_PRIME);
        r.x = ((BigInteger) p.x).multiply((BigInteger) q.y).add(((BigInteger) q.x).multiply((BigInteger) p.y)).multiply(BigInteger.ONE.add(t).modInverse(FIELD_PRIME)).mod(FIELD_PRIME);
        r.y = ((BigInteger) p.y).multiply((BigInteger) q.y).add(((BigInteger) p.x).multiply((BigInteger) q.x)).multiply(BigInteger.ONE.subtract(t).modInverse(FIELD_PRIME)).mod(FIELD_PRIME);
        return r;
    }

    /**
     * Converts a BigInteger to a 32-byte little-endian representation.
     */
    public static byte[] toLittleEndian32(BigInteger n) {
        // Needs 0 ≤ n < 2^255. toByteArray is big-endian and may add a leading sign byte, so a
        // larger value yields 33 bytes, a negative start and an arraycopy exception. Every caller
        // here passes a value reduced mod q.
        byte[] out = new byte[32];
        byte[] be = n.toByteArray();
        int start = 32 - be.length;
        System.arraycopy(be, 0, out, start, be.length);
        // convert big-endian to little-endian
        for (int i = 0; i < 16; i++) {
            byte tmp = out[i];
            out[i] = out[31 - i];
            out[31 - i] = tmp;
        }
        return out;
    }

    /**
     * Converts a CurvePoint to a PrecompEntry by converting coordinates to field elements.
     */
    public static PrecompEntry toPrecomp(CurvePoint p) {
        // Taking mod q after each sum or difference keeps the value non-negative, so y − x never
        // reaches toLittleEndian32 as a negative number.
        long[] yAdd = p93.B(toLittleEndian32(((BigInteger) p.y).add((BigInteger) p.x).mod(FIELD_PRIME)));
        long[] ySub = p93.B(toLittleEndian32(((BigInteger) p.y).subtract((BigInteger) p.x).mod(FIELD_PRIME)));
        long[] xy2d = p93.B(toLittleEndian32(CURVE_D2.multiply((BigInteger) p.x).multiply((BigInteger) p.y).mod(FIELD_PRIME)));
        return new PrecompEntry(yAdd, ySub, xy2d);
    }
}
