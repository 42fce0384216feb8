package unnamed;

import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.preference.PreferenceFragmentCompat;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the settings fragments: a PreferenceFragmentCompat whose registerForActivityResult
 * takes the app's contract and callback and returns a launcher that starts the request.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    public DelegatingCallback registerForActivityResult(ActivityResultContract contract, ResultCallback callback) {
        // Registration follows the AndroidX rule: call it before the fragment is created, or it
        // throws IllegalStateException.
        ActivityResultLauncher<Object> launcher = registerForActivityResult(contract, callback::onResult);
        // restoreState launches the request, passing its input to the contract unchanged.
        AtomicReference<StateRestorer> target = new AtomicReference<>(new StateRestorer() {
            @Override
            public void restoreState(Parcelable input) {
                launcher.launch(input);
            }
        });
        return new DelegatingCallback(target);
    }
}
