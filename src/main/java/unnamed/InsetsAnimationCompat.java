/*
 * Chooses an insets-animation implementation by platform level. API 30 and above use one built
 * through SystemInfo; older releases use a base implementation with the same values.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InsetsAnimationCompat {
   public InsetsAnimationImpl impl;

   public InsetsAnimationCompat(int types, Interpolator interpolator, long durationMillis) {
      if (Build.VERSION.SDK_INT >= 30) {
         this.impl = new InsetsAnimationImplApi30(SystemInfo.create(types, interpolator, durationMillis));
      } else {
                  this.impl = new InsetsAnimationImplBase(types, interpolator, durationMillis);
      }

   }
}
