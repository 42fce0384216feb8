/*
 * Shows the apps that the service blocks. onCreate builds the layout, banner and toolbar, then
 * hands this activity to ActivityTask with mode 0. The list, adapter, progress bar and content
 * fields are public for code holding the activity; this class assigns only the views and never
 * blkAppsAdapter. The options menu adds a search box whose queries go to a ComponentHolder, and an
 * about dialog explaining the blocking.
 */
package app;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import unnamed.ActivityTask;
import unnamed.BaseActivity;
import unnamed.BannerAdLoader;
import unnamed.BlacklistedAppsAdapter;
import unnamed.ClickDispatcher;
import unnamed.ComponentHolder;
import unnamed.DialogClickListener;

import xyz.eutvpn.app.R;

public class BlacklistedActivity extends BaseActivity {
    public static final int initialFlag =0;
    public ListView blacklistedListView;
    public BlacklistedAppsAdapter blkAppsAdapter;
    public LinearLayout mainContent;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(AppHelper.getOrientationSetting(this));
        setContentView(R.layout.activity_blacklisted);
        BannerAdLoader.load(this);
        blacklistedListView = findViewById(R.id.blacklisted_listview);

        Toolbar toolbar = findViewById(R.id.toolbar_blacklisted);
        toolbar.setTitle("Blacklisted Apps");

        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new ClickDispatcher(3, this));
        progressBar = findViewById(R.id.progressBar);
        mainContent = findViewById(R.id.main_content);
        // Started only after progressBar and mainContent are assigned, so both fields are set by
        // the time the task runs.
        new ActivityTask(this, this, 0).execute();
        OpenVPNBaseActivity.trackActivity(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blacklisted_apps_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_apps_search).getActionView();
        if (searchView != null) {
            searchView.setQueryHint("Search blacklisted app");
            // Mode 6 with this activity; the holder gets the search box's text-change and submit
            // callbacks.
            searchView.setOnQueryTextListener(new ComponentHolder(6,this));
        }
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_about) {
            new AlertDialog.Builder(this).setTitle(this.getResources().getString(R.string.app)).setIcon(AppHelper.getAppIconResId(this, "drawable")).setMessage("To protect our servers from abusers we've blocked applications that we considered as threats to our free services. Thank you!").setPositiveButton("Ok", new DialogClickListener(4)).show().getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.primaryDark));
        }
        // The superclass result is returned for every item, including menu_about.
        return super.onOptionsItemSelected(menuItem);
    }
}
