/*
 * Shows the maintenance screen and hands its close image to a ClickDispatcher built with this
 * activity; the class defines no other behavior.
 */
package app;

import android.os.Bundle;
import android.widget.ImageView;

import unnamed.BaseActivity;
import unnamed.ClickDispatcher;

import xyz.eutvpn.app.R;

public class MaintenanceActivity extends BaseActivity {
  public static final int DEFAULT_INT = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_maintenance);

    final ImageView close = findViewById(R.id.close_activity);

    close.setOnClickListener(new ClickDispatcher(16, this));
  }
}
