package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

// Accessibility action with the system's own label for its id
public class w0 extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {
    public w0(int actionId) {
        // A null label leaves the system's label for the id in use.
        super(actionId, null);
    }
}
