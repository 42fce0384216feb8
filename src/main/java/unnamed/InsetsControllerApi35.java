package unnamed;

import android.view.Window;

/** System bar appearance on API 35, set as on API 30. */
public final class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(Window window) {
        // Adds no behaviour; everything comes from the API 30 controller.
        super(window);
    }
}
