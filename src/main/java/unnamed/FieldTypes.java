package unnamed;

import android.view.WindowInsets;

import java.util.function.IntPredicate;

/**
 * Enum range checks of ProtoMessage3 (every number passes; the schema is hidden), and the mapping of
 * insets type masks to the platform's WindowInsets.Type masks.
 */
public final class FieldTypes {
    public static final IntPredicate FIRST_ENUM_VERIFIER = number -> true;
    public static final IntPredicate SECOND_ENUM_VERIFIER = number -> true;

    private FieldTypes() {
    }

    /** Status bars 1, navigation bars 2, caption bar 4, IME 8, system gestures 16, mandatory 32, tappable 64, cutout 128. */
    public static int toNativeType(int typeMask) {
        int result = 0;
        // Only the low eight bits are read; higher bits are ignored, and a mask of 0 maps to 0.
        for (int bit = 1; bit <= 128; bit <<= 1) {
            if ((typeMask & bit) == 0) {
                continue;
            }
            // For example, mask 9 (status bars plus IME) gives statusBars() | ime().
            switch (bit) {
                case 1 -> result |= WindowInsets.Type.statusBars();
                case 2 -> result |= WindowInsets.Type.navigationBars();
                case 4 -> result |= WindowInsets.Type.captionBar();
                case 8 -> result |= WindowInsets.Type.ime();
                case 16 -> result |= WindowInsets.Type.systemGestures();
                case 32 -> result |= WindowInsets.Type.mandatorySystemGestures();
                case 64 -> result |= WindowInsets.Type.tappableElement();
                // Reached only for bit 128.
                default -> result |= WindowInsets.Type.displayCutout();
            }
        }
        return result;
    }
}
