package unnamed;

import android.view.Menu;

/** A menu given to menu host callbacks. */
public interface MenuData extends Menu {
}
