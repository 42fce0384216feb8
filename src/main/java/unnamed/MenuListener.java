/*
 * Receives a menu's item selections and its mode changes.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuListener {
  void onMenuItemSelected(Menu menu, MenuItem menuItem);

  void onMenuModeChange(Menu menu, MenuMode mode);
}
