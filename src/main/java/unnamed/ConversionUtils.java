package unnamed;

import android.util.DisplayMetrics;

public abstract class ConversionUtils {
  public static final char[] hexChars = "0123456789abcdef".toCharArray();

  /** Returns a byte array that is decoded from a given hex string, or null for an odd length. */
  public static byte[] hexToBytes(String hex) {
    int length = hex.length();
    if ((length & 0x01) != 0) {
      Validation.fail("String must be of even-length");
      return null;
    }
    byte[] data = new byte[length >> 1];
    for (int i = 0; i < length; i += 2) {
      data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
    }
    return data;
  }

  /** Multiplies the given value by the display density and rounds the result. */
  public static long dpToPixels(double dp, DisplayMetrics displayMetrics) {
    return Math.round(dp * displayMetrics.density);
  }
}
