/*
 * Shows the favorites screen. onCreate inflates the layout, loads a banner, wires the toolbar and
 * then starts a LoaderTask that is handed this activity. The options menu adds a search box and a
 * reset action, and reset acts only after the user confirms it in a dialog. The view and helper
 * fields are public, and the loader and each listener receive this activity, so they can reach
 * those fields; favoritesHelper is not assigned here.
 */
package app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.ConfirmDialogListener;
import unnamed.DialogClickListener;
import unnamed.FavoriteSearchListener;
import unnamed.LoaderTask;
import unnamed.ObjectHolder;
import unnamed.SearchExpandListener;
import unnamed.ServerListAdapter2;

import xyz.eutvpn.app.R;

public class FavoriteActivity extends BaseActivity {
  public static final int DEFAULT_INT = 0;
  public LinearLayout mainContent;
  public ProgressBar progressBar;
  public ServerListAdapter2 favoritesHelper;
  public ObjectHolder favoritesManager;
  public ListView serverList;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favorites);

    BannerAdLoader.load(this);

    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle("Favorites Manager");
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new ClickDispatcher(9, this));

    favoritesManager = new ObjectHolder(this);

    progressBar = findViewById(R.id.progressBar);
    mainContent = findViewById(R.id.main_content);

    serverList = findViewById(R.id.server_list);

    // The task starts only after progressBar, mainContent, serverList and favoritesManager are
    // assigned, so the activity it receives already has those fields set.
    new LoaderTask(this, this, 2).start();

    OpenVPNBaseActivity.trackActivity(this);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.favorites_menu, menu);

    // Search
    MenuItem searchMenuItem = menu.findItem(R.id.menu_item_search);
    SearchView searchView = (SearchView) searchMenuItem.getActionView();

    // getActionView returns null when the item has no action view; the item then gets neither the
    // query listener nor the expand listener.
    if (searchView != null) {
      searchView.setQueryHint("Search");
      searchView.setOnQueryTextListener(new FavoriteSearchListener(9, this));

      searchMenuItem.setOnActionExpandListener(new SearchExpandListener(this));
    }

    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();

    // Reset only opens a dialog. setCancelable(false) means the dialog closes only through Ok or
    // Cancel, and only the Ok listener is given this activity to act on.
    if (id == R.id.menu_reset) {
      new AlertDialog.Builder(this)
          .setMessage("Favorites configurations will be reset, do you still want to proceed?")
          .setPositiveButton("Ok", new ConfirmDialogListener(2, this))
          .setNegativeButton("Cancel", new DialogClickListener(5))
          .setCancelable(false)
          .show()
          .getButton(DialogInterface.BUTTON_NEGATIVE)
          .setTextColor(getColor(R.color.primaryDark));
    }

    // Every item, reset included, still goes to the superclass, and its result is returned.
    return super.onOptionsItemSelected(item);
  }
}
