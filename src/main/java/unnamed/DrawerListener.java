package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Follows the logs drawer opened for a new log line (kind 1): once open, the step that follows the
 * line runs (ActivityRunnable 7); once closed it stops listening.
 */
public final class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    /**
     * The activity whose drawer this listens to and on which step 7 runs.
     */
    public final OpenVPNBaseActivity activity;
    public final int kind;

    public DrawerListener(OpenVPNBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Runs on every open for as long as this listener stays registered.
        new ActivityRunnable(activity, 7).run();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Unregisters on the first close, so a later open runs the step again only if a new
        // listener is added.
        activity.drawer.removeDrawerListener(this);
    }
}
