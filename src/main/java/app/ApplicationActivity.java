/*
 * Lists installed apps for per-app filtering and keeps a select-all box and an "n/m selected"
 * label in step with the applications table in InstalledAppsLoader.database, the state shared by
 * every query here. onCreate wires the toolbar, reads the preferences, fills the label and starts
 * UpdateCheckTask. clearAndReload empties the table and reruns that task. Filtering controls are
 * wired only when PKEY_13.1 is true, and PKEY_12.1 sets the include/exclude switch and whether
 * select-all is enabled. The options menu offers a reset confirmation, the gaming and blacklisted
 * screens, a search box and an about dialog.
 */
package app;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import unnamed.AppsAdapter;
import unnamed.AppsClickHandler;
import unnamed.BaseActivity;
import unnamed.BannerAdLoader;
import unnamed.DialogActionListener;
import unnamed.DialogClickListener;
import unnamed.InstalledAppsLoader;
import unnamed.SwitchCheckListener;
import unnamed.UpdateCheckTask;

import xyz.eutvpn.app.R;

public class ApplicationActivity extends BaseActivity {
    public static final int initialFlag = 0;

    public InstalledAppsLoader appsAdapter;
    public LinearLayout mainContent;
    public ProgressBar progressBar;
    public AppsAdapter listAdapter;
    public ListView appsListView;
    public CheckBox chkSelectAll;
    public TextView txtSelectAllCheckbox;
    public LinearLayout chkSelectAllWrapper;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(AppHelper.getOrientationSetting(this));
        setContentView(R.layout.activity_apps);
        BannerAdLoader.load(this);
        appsAdapter = new InstalledAppsLoader(this);
        appsListView = findViewById(R.id.apps_listview);

        Toolbar toolbar = findViewById(R.id.toolbar_apps);
        toolbar.setTitle("Applications");
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new AppsClickHandler(this, 0));

        progressBar = findViewById(R.id.progressBar);
        mainContent = findViewById(R.id.main_content);
        preferences = AppHelper.getPreferences(this);
        editor = preferences.edit();
        SwitchCompat switchIncludeExclude = findViewById(R.id.switch_include_exclude);
        chkSelectAll = findViewById(R.id.select_all_checkbox);
        txtSelectAllCheckbox = findViewById(R.id.select_all_checkbox_txt);
        chkSelectAllWrapper = findViewById(R.id.select_all_wrapper);

        // Must run after chkSelectAll and txtSelectAllCheckbox are looked up, because it writes to
        // both; it fills the "n/m selected" label on every launch, even when filtering is disabled
        // below.
        updateSelectionState();
        // PKEY_12.1 both enables select-all and picks its label color: white when true,
        // primaryDark when false.
        chkSelectAll.setEnabled(preferences.getBoolean("PKEY_12.1",false));
        txtSelectAllCheckbox.setTextColor(
            getColor(preferences.getBoolean("PKEY_12.1",false) ?
            R.color.white :
            R.color.primaryDark));

        // Passes null as the Boolean that clearAndReload forwards from its caller.
        new UpdateCheckTask(this, this,null).execute();

        // PKEY_13.1 decides whether the filtering controls work at all; when it is false, the else
        // branch disables both controls and shows a snackbar instead of wiring listeners.
        if (preferences.getBoolean("PKEY_13.1",false)) {
            switchIncludeExclude.setChecked(preferences.getBoolean("PKEY_12.1",false));
            switchIncludeExclude.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
            // Repeats the count from updateSelectionState to set the box: with 5 checked rows and
            // 8 apps it stays unchecked, with 8 it is checked, and with 0 of 0 it is checked too,
            // since 0 >= 0.
            Cursor cursor = InstalledAppsLoader.database.rawQuery("SELECT * FROM applications WHERE status ='1' AND checked ='1'", null);
            int allowedAppsCount = cursor.getCount();
            cursor.close();
            chkSelectAll.setChecked(allowedAppsCount >= InstalledAppsLoader.getApplicationCount());
            chkSelectAll.setOnClickListener(new AppsClickHandler(this, 1));
        } else {
            // Overrides the PKEY_12.1-based enabling and color set above, so select-all stays off
            // whatever that preference holds.
            chkSelectAll.setEnabled(false);
            txtSelectAllCheckbox.setTextColor(getColor(R.color.primaryDark));
            switchIncludeExclude.setChecked(false);
            switchIncludeExclude.setEnabled(false);
            AppHelper.showSnackbar(this,
                R.drawable.ic_filter,
                R.color.danger,
                "Filtering apps is not compatible with the selected server.",
                true);
        }
        OpenVPNBaseActivity.trackActivity(this);
        }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.apps_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_apps_search).getActionView();

        if (searchView != null) {
            searchView.setQueryHint("Search application");
            searchView.setOnQueryTextListener(new InstalledAppsLoader(4, this));
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_reset) {
            new AlertDialog.Builder(this)
                .setMessage("Filtered apps configurations will be reset, do you still want to proceed?")
                .setPositiveButton("Ok",
                    new DialogActionListener(1, this))
                .setNegativeButton("Cancel",new DialogClickListener(2))
                .setCancelable(false)
                .show().getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(getColor(R.color.primaryDark));
        } else if (itemId == R.id.menu_gaming) {
            Intent intent = new Intent(this, GamingAppsActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.menu_blacklisted) {
            Intent blacklistedActivity = new Intent(this, BlacklistedActivity.class);
            startActivity(blacklistedActivity);
        } else if (itemId == R.id.menu_about) {
            new AlertDialog.Builder(this)
                .setTitle(this.getResources().getString(R.string.app))
                .setIcon(AppHelper.getAppIconResId(this, "drawable"))
                .setMessage("All applications are allowed except for the apps on blacklisted.")
                .setPositiveButton("Ok",
                    new DialogClickListener(3))
                .show().getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(getColor(R.color.primaryDark));
        }
        // Every item, handled above or not, is passed on to the superclass and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the list behind the progress bar, deletes every row of the applications table (a null
     * where clause matches all rows), then reruns UpdateCheckTask with b; any count read before
     * the task refills the table sees an empty table.
     */
    public final void clearAndReload(Boolean b) {
        progressBar.setVisibility(View.VISIBLE);
        mainContent.setVisibility(View.GONE);
        InstalledAppsLoader.database.delete("applications", null, null);
        new UpdateCheckTask(this, this, b).execute();
    }

    /**
     * Counts rows with status '1' and checked '1' against
     * InstalledAppsLoader.getApplicationCount(); for example, 3 such rows out of 10 apps gives
     * "3/10 selected" and an unchecked box.
     */
    public final void updateSelectionState() {
        Cursor cursor = InstalledAppsLoader.database.rawQuery("SELECT * FROM applications WHERE status ='1' AND checked ='1'", null);
        int allowedAppsCount = cursor.getCount();
        cursor.close();
        int installedAppsCount = InstalledAppsLoader.getApplicationCount();
            chkSelectAll.setChecked(allowedAppsCount >= installedAppsCount);
        txtSelectAllCheckbox.setText(allowedAppsCount + "/" + installedAppsCount + " selected");
    }

}
