package unnamed;

import android.view.Menu;

/** The menu of a window panel (options or action bar menu). */
public interface PanelMenu extends Menu {
}
