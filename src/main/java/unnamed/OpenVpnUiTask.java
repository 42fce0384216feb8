package unnamed;

import android.view.View;

import java.util.ArrayList;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

/**
 * UI step picked by taskType: 0 hides the scrim, 1 builds the server list, and any other value
 * rebuilds the server list once the client location (PKEY_47/48) is saved.
 */
public final class OpenVpnUiTask implements Runnable {
    public final OpenVPNBasicClientActivity activity;
    public final int taskType;

    public OpenVpnUiTask(OpenVPNBasicClientActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                activity.scrimView.setVisibility(View.GONE);
                return;
            }
            case 1: {
                activity.serverAdapter = new ServerListAdapter(activity, (ArrayList) activity.serverLoader.options);
                activity.serverList.setAdapter(activity.serverAdapter);
                activity.serverList.setOnItemClickListener(activity);
                // Scrolls to at least row 2, 200 px from the top. For example, a selected position
                // of 0 scrolls to row 2.
                activity.serverList.setSelectionFromTop(Math.max(activity.getSelectedServerIndex(), 2), 200);
                activity.serverAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                float x = activity.vpnPrefs.getFloat("PKEY_47", 0.0f);
                float y = activity.vpnPrefs.getFloat("PKEY_48", 0.0f);
                // Rebuilds only when both saved coordinates are nonzero; an exact 0 on either axis
                // counts as unsaved.
                if (x != 0.0f && y != 0.0f) {
                    activity.refreshServerList();
                }
                return;
            }
        }
    }
}
