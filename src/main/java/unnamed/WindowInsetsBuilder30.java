package unnamed;

import android.view.WindowInsets;

/** Insets builder for API 30 to 33: sets the system bar insets by type. */
public class WindowInsetsBuilder30 extends WindowInsetsBuilder29 {
    public WindowInsetsBuilder30(WindowInsetsCompat source) {
        super(source);
    }

    @Override
    public WindowInsetsCompat build() {
        // systemBars covers the status, navigation and caption bars. Other inset types keep the
        // source's values.
        return new WindowInsetsCompat(platformBuilder().setInsets(WindowInsets.Type.systemBars(), insets.toNative()).build());
    }
}
