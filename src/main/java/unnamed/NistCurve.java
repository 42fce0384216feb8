/*
 * Pairs an elliptic-curve parameter spec with a display name, which toString returns. Three shared
 * constants cover the P-256, P-384 and P-521 parameters taken from CurveParams.
 */
package unnamed;

public final class NistCurve 
  {
    public final java.lang.String name;
    public final java.security.spec.ECParameterSpec spec;
    
    public static final NistCurve P256 = new NistCurve(CurveParams.p256, "NIST_P256");
    public static final NistCurve P384 = new NistCurve(CurveParams.p384, "NIST_P384");
    public static final NistCurve P521 = new NistCurve(CurveParams.p521, "NIST_P521");

    public NistCurve(java.security.spec.ECParameterSpec spec, String name)
      {
        this.name = name;
        this.spec = spec;
      }

     @Override
     public final String toString()
      {
        return this.name;
      }
  }
