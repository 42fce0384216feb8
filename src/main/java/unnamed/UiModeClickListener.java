/*
 * The mode value picks the button's role: 0 and 1 call selectMode with expert off or on, and any
 * other value acts as the confirm button, which saves the choice and moves on to the main screen
 * only once activity.modeSelected is true.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.AppHelper;
import app.MainActivity;
import app.UiModeSelectionActivity;

/**
 * Click listener of the UI mode selection screen: picks basic or expert mode, or saves the chosen
 * mode and opens the main screen.
 */
public final class UiModeClickListener implements View.OnClickListener {

  public final int mode;
  public final UiModeSelectionActivity activity;

  public UiModeClickListener(UiModeSelectionActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    UiModeSelectionActivity activity = this.activity;
    switch (mode) {
      case 0:
        {
          int ignored = UiModeSelectionActivity.INITIAL_VALUE;
          activity.selectMode(/* expertMode= */ false);
          return;
        }
      case 1:
        {
          int ignored = UiModeSelectionActivity.INITIAL_VALUE;
          activity.selectMode(/* expertMode= */ true);
          return;
        }
      default:
        {
          int ignored = UiModeSelectionActivity.INITIAL_VALUE;
          // The fade-in runs on every confirm click, even when no mode has been chosen and nothing
          // else happens.
          AppHelper.fadeIn(view);
          if (activity.modeSelected) {
            String uiMode = activity.expertMode ? "expert" : "basic";
            activity.appPreferences.edit().putString("application_ui_mode", uiMode).apply();
            SharedPreferences.Editor prefsEditor = activity.defaultPreferences.edit();
            // Both modes write the same three values; expert mode also sets PKEY_9.1 to 0.
            if (activity.expertMode) {
              prefsEditor
                  .putInt("PKEY_4.1", 2)
                  .putInt("PKEY_9.1", 0)
                  .putString("PKEY_11.1", "TYPES")
                  .putString("PKEY_10.1", "ALL");
            } else {
              prefsEditor
                  .putInt("PKEY_4.1", 2)
                  .putString("PKEY_11.1", "TYPES")
                  .putString("PKEY_10.1", "ALL");
            }
            // apply() saves asynchronously; finishing after startActivity removes this screen from
            // the back stack.
            prefsEditor.apply();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
          }
          return;
        }
    }
  }
}
