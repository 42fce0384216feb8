package unnamed;

import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Launcher a screen registered for an activity result: launching hands the input (an Intent or an
 * IntentSenderRequest) to the registered androidx launcher.
 */
public final class ResultLauncher extends StateRestorer {
    public final ActivityResultLauncher<?> delegate;

    public ResultLauncher(ActivityResultLauncher<?> delegate) {
        this.delegate = delegate;
    }

    /**
     * launch is reached through restoreState. The unchecked cast lets any Parcelable through, so
     * input must match the type delegate was registered for.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void restoreState(Parcelable input) {
        ((ActivityResultLauncher<Parcelable>) delegate).launch(input);
    }
}
