/*
 * Static helpers either log a throwable or throw a fixed exception type carrying the message. The
 * instance methods serve as preference listeners whose only kind-dependent branch is the restart
 * offer on change; the click and bind handlers do the same for every kind.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import app.AppHelper;

/**
 * Error helpers shared by many classes (log, or throw the exception each name says), and the
 * settings screens' simple preference listeners, chosen by kind: 2 to 5 and 8 to 13 accept a
 * changed value (the display settings 5, 12, 13 also offer a restart); 6, 7, 14, 15, 16 set up a
 * text field's editor; 3 and 17 clear the app's data after asking.
 */
public final class ErrorLog implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener, EditTextPreference.OnBindEditTextListener {
    public static final String TAG = "ErrorLog";
    public final int kind;

    public ErrorLog(int kind) {
        this.kind = kind;
    }

    public static void log(Throwable error) {
        Log.e(TAG, "Unexpected error", error);
    }

    /**
     * report(Throwable) only logs and returns, while report(String) throws, so the argument type
     * decides whether the caller carries on.
     */
    public static void report(Throwable error) {
        log(error);
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /**
     * reportNull and raise behave alike; this one appends " must not be null", so "key" becomes
     * "key must not be null".
     */
    public static void nullArgument(String name) {
        throw new NullPointerException(name + " must not be null");
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Only kinds 5, 12 and 13 show the restart dialog, titled from the preference title plus "
        // changed"; returning true lets every kind store the new value.
        if (kind == 5 || kind == 12 || kind == 13) {
            AppHelper.showRestartDialog(preference.getContext(), preference.getTitle() + " changed");
        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = preference.getContext();
        // Data is cleared only if the user taps Clear; the click counts as handled either way.
        new AlertDialog.Builder(context)
                .setTitle("Clear app data")
                .setMessage("All settings, resources and logs will be removed and the app will close.")
                .setPositiveButton("Clear", (dialog, which) ->
                        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData())
                .setNegativeButton("Cancel", null)
                .show();
        return true;
    }

    @Override
    public void onBindEditText(@NonNull EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        editText.setSingleLine(true);
        // Puts the cursor after the existing text so editing continues from its end.
        editText.setSelection(editText.getText().length());
    }
}
