package app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.BaseActivity;
import unnamed.PrefNames;
import unnamed.UiModeClickListener;

import xyz.eutvpn.app.R;

/**
 * Lets the user pick the basic or expert settings layout. Continue stays disabled and dimmed until
 * a mode is chosen.
 */
public class UiModeSelectionActivity extends BaseActivity {

    public LinearLayout basicBorder;
    public LinearLayout expertBorder;
    public Button continueButton;

    public SharedPreferences defaultPreferences;
    public SharedPreferences appPreferences;

    public boolean expertMode = false;
    public boolean modeSelected = false;

    public static final int INITIAL_VALUE = 0x0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_mode);

        // 1. Get the app-specific SharedPreferences
        appPreferences = getSharedPreferences(PrefNames.prefsFileName(this), MODE_PRIVATE);

        // 2. Get the default preferences
        defaultPreferences = AppHelper.getPreferences(this);

        // 3. Initialize UI Elements
        basicBorder = findViewById(R.id.borderBasic);
        expertBorder = findViewById(R.id.borderExpert);
        continueButton = findViewById(R.id.buttonContinue);

        // Disable the button until a choice is made
        continueButton.setEnabled(false);
        continueButton.setAlpha(0.5f); // Dim the button

        // 4. Set Click Listeners
        basicBorder.setOnClickListener(new UiModeClickListener(this, 0));
        expertBorder.setOnClickListener(new UiModeClickListener(this, 1));
        continueButton.setOnClickListener(new UiModeClickListener(this, 2));

        // 5. Load previous selection
        String currentMode = appPreferences.getString("application_ui_mode", null);
        if (currentMode != null) {
            selectMode(currentMode.equals("expert"));
        }

    }

    /**
     * Both backgrounds are reset on every call, so switching choices moves the highlight. Once any
     * mode is selected, Continue remains enabled.
     */
    public final void selectMode(boolean expert) {
        expertMode = expert;
        modeSelected = true;

        View selectedView = expert ? expertBorder : basicBorder;
        View unselectedView = expert ? basicBorder : expertBorder;

        // Set the selected view to the 'selected' drawable
        selectedView.setBackgroundResource(R.drawable.card_selected);
        // Set the unselected view to the 'unselected' drawable
        unselectedView.setBackgroundResource(R.drawable.card_unselected);

        // Enable the continue button
        continueButton.setEnabled(true);
        continueButton.setAlpha(1.0f);
    }
}
