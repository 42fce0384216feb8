/*
 * When touch exploration turns on or off, updates the accessibility importance of the navigator's
 * container, but only if the navigator's input view exists and its input type is 0, which is
 * InputType.TYPE_NULL.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final PageNavigator navigator;

   public TouchExplorationListener(PageNavigator navigator) {
      this.navigator = navigator;
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
    TextView inputView = this.navigator.inputView;
    if (inputView != null && inputView.getInputType() == 0) {
        PageNavigator navigator = this.navigator;
        int importance;
        if (enabled) {
            // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES,
            // so the container is hidden from accessibility while touch exploration is on.
            importance = 2;
        } else {
            importance = 1;
        }

        navigator.container.setImportantForAccessibility(importance);
    }
}
}
