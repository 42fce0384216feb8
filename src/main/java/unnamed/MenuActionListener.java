package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;

/**
 * A screen that handles its navigation drawer's items. Screens without their own handling select
 * nothing.
 */
public interface MenuActionListener extends NavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false tells NavigationView not to show the item as selected.
        return false;
    }
}
