/*
 * Thin static wrappers over Android window APIs. They read the SDK extension version for
 * UPSIDE_DOWN_CAKE, set insets on a builder, and turn the light status bar and navigation bar
 * appearance on or off.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {
  public static int getSdkExtensionVersion() {
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
  }

  public static void setInset(WindowInsets.Builder builder, int types, Insets insets) {
    builder.setInsets(types, insets);
  }

  public static void setLightStatusBars(WindowInsetsController insetsController) {
    // setSystemBarsAppearance changes only the bits named in the mask (second argument); passing
    // the flag as both value and mask sets it.
    insetsController.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }

  public static void clearLightStatusBars(WindowInsetsController insetsController) {
    // A value of 0 with the flag as mask clears only that bit and leaves other appearance flags as
    // they were.
    insetsController.setSystemBarsAppearance(
        0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }

  public static void setLightNavigationBars(WindowInsetsController insetsController) {
    insetsController.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }

  public static void clearLightNavigationBars(WindowInsetsController insetsController) {
    insetsController.setSystemBarsAppearance(
        0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }
}
