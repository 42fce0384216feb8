/*
 * Shows the list of supported gaming apps with a search box and three menu actions. onCreate
 * applies the stored orientation, sets the layout, wires the banner and toolbar, and hands this
 * activity to a LoaderTask. The list, progress, adapter and data fields are public, so the loader
 * and the search listener, each given this activity, can reach them. The menu opens
 * ResourcesActivity for gaming-app resources, starts an email request through a mailto link, or
 * shows an about dialog.
 */
package app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.DialogClickListener;
import unnamed.GamingAppSearchListener;
import unnamed.GamingAppsAdapter;
import unnamed.LoaderTask;

import xyz.eutvpn.app.R;

public class GamingAppsActivity extends BaseActivity {
  public static final int DEFAULT_INT = 0;
  public GamingAppsAdapter appsAdapter;
  public ArrayList gamingApps;
  public ProgressBar progressBar;
  public ListView gamingAppsList;
  public LinearLayout mainContent;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The orientation comes from AppHelper.getOrientationSetting and is applied before any view is
    // created.
    setRequestedOrientation(AppHelper.getOrientationSetting(this));

    setContentView(R.layout.activity_gaming_apps);

    BannerAdLoader.load(this);

    gamingAppsList = findViewById(R.id.gaming_apps_listview);

    Toolbar toolbar = findViewById(R.id.toolbar_gaming_apps);
    toolbar.setTitle("Gaming Apps");
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new ClickDispatcher(10, this));

    progressBar = findViewById(R.id.progressBar);
    mainContent = findViewById(R.id.main_content);

    // The task starts after gamingAppsList, progressBar and mainContent are assigned, since it
    // receives this activity.
    new LoaderTask(this, this, 3).start();

    OpenVPNBaseActivity.trackActivity(this);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.gaming_apps_menu, menu);

    // Search
    MenuItem searchMenuItem = menu.findItem(R.id.menu_apps_search);
    SearchView appsSearchView = (SearchView) searchMenuItem.getActionView();

    // Without an action view the search item gets no listener. Unlike the favorites screen, this
    // screen sets no expand listener.
    if (appsSearchView != null) {
      appsSearchView.setQueryHint("Search gaming app");
      appsSearchView.setOnQueryTextListener(new GamingAppSearchListener(11, this));
    }

    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    Intent intent;

    if (id == R.id.menu_check_updates) {
      intent = new Intent(this, ResourcesActivity.class);
      // ResourcesActivity must read the extra under the same key, RESOURCE_TYPE, to see the value
      // GAMING_APP.
      intent.putExtra("RESOURCE_TYPE", "GAMING_APP");
      startActivity(intent);

    } else if (id == R.id.menu_request_app) {
      // The mailto URI carries the subject and body as query parameters. %0A is an encoded line
      // break, so the body opens as three lines to fill in: app name, package name and store link.
      startActivity(
          new Intent("android.intent.action.VIEW")
              .setData(
                  Uri.parse(
                      "mailto:support@vpnapp.example?subject=Request EUTV VPN Gaming"
                          + " Application&body=Please Fill out:%0A%0A1. App Name: %0A2. Package"
                          + " Name: %0A3. Playstore Link: ")));
    } else if (id == R.id.menu_about) {
      // Only a positive Okay button is added, and the dialog keeps the builder's default of being
      // cancelable.
      new AlertDialog.Builder(this)
          .setTitle(getResources().getString(R.string.app))
          .setIcon(AppHelper.getAppIconResId(this, "drawable"))
          .setMessage(
              "These are the list of gaming apps that are currently supported by gaming servers"
                  + " they are requested by our users. Thank you!")
          .setPositiveButton("Okay", new DialogClickListener(6))
          .show()
          .getButton(DialogInterface.BUTTON_NEGATIVE)
          .setTextColor(getColor(R.color.primaryDark));
    }

    // Every item still reaches the superclass, and its result is returned.
    return super.onOptionsItemSelected(item);
  }
}
