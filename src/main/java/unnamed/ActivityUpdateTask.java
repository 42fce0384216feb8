/*
 * Each instance carries an action number that picks one UI step on the activity. The steps are
 * refreshing servers when two stored floats are set, binding the server or payload list to its
 * adapter and scrolling to the stored selection, switching the centre state of the space
 * navigation view, showing the gaming tutorial, selecting a filter page, or hiding the scrim.
 * Actions 3 and 4 do the same thing, as do 7 and 10, and 2 and the default.
 */
package unnamed;

import java.util.ArrayList;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import xyz.eutvpn.app.R;

/**
 * Runs one of several UI updates on an {@link OpenVPNExpertClientActivity}, chosen by action.
 */

public final class ActivityUpdateTask implements Runnable {
    public final int action;
    public final OpenVPNExpertClientActivity activity;

    public ActivityUpdateTask(OpenVPNExpertClientActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        CentreState arc = CentreState.ARC;
        CentreState pulse = CentreState.PULSE;
        OpenVPNExpertClientActivity reference = this.activity;
        switch (action) {
            case 0: {
                float firstValue = reference.vpnPrefs.getFloat("PKEY_47", 0.0f);
                float secondValue = reference.vpnPrefs.getFloat("PKEY_48", 0.0f);
                // Servers are refreshed only when both PKEY_47 and PKEY_48 are non-zero; missing
                // keys read as 0 and skip the refresh.
                if (firstValue != 0f && secondValue != 0f) {
                    reference.refreshServers();
                }
                break;
            }
            case 1: {
                reference.serverListView.setAdapter(reference.serverAdapter);
                reference.serverListView.setOnItemClickListener(reference);
                // The selected row is placed 200 pixels from the top, and Math.max clamps the
                // index to at least 2, so selections 0 and 1 both scroll to row 2.
                reference.serverListView.setSelectionFromTop(Math.max(reference.getSelectedServerIndex(), 2), 200);
                reference.serverAdapter.notifyDataSetChanged();
                reference.serverAdapter.bindView(reference.serverItemView, reference.getSelectedServerIndex(), false);
                // filterTypes gets a new list holding the current items, so later adds or removes
                // on either list do not show in the other.
                reference.filterTypes = new ArrayList<>((ArrayList) reference.serverSource.items);
                break;
            }
            case 2: {
                reference.spaceNavigationView.setCentreState(pulse);
                break;
            }
            case 3: {
                reference.showGamingTutorial(true);
                break;
            }
            case 4: {
                reference.showGamingTutorial(true);
                break;
            }
            case 5: {
                // The saved filter name falls back to the localized filtering_all string when
                // PKEY_10.1 is absent.
                reference.selectFilterPage(reference.vpnPrefs.getString("PKEY_10.1", reference.getString(R.string.filtering_all)));
                break;
            }
            case 6: {
                reference.payloadListView.setAdapter(reference.payloadAdapter);
                reference.payloadListView.setOnItemClickListener(reference);
                // PKEY_5.1 defaults to 1 and is clamped to at least 1 here, e.g. a stored 0
                // scrolls to row 1, while bindView below uses the unclamped value.
                reference.payloadListView.setSelectionFromTop(Math.max(reference.vpnPrefs.getInt("PKEY_5.1", 1), 1), 200);
                reference.payloadAdapter.notifyDataSetChanged();
                reference.payloadAdapter.bindView(reference.payloadItemView, reference.vpnPrefs.getInt("PKEY_5.1", 1), false);
                break;
            }
            case 7: {
                reference.spaceNavigationView.setCentreState(arc);
                break;
            }
            case 8: {
                // 8 is View.GONE, so the scrim is hidden and takes no layout space.
                reference.scrimView.setVisibility(8);
                break;
            }
            case 9: {
                reference.spaceNavigationView.setCentreState(CentreState.PAUSE);
                break;
            }
            case 10: {
                reference.spaceNavigationView.setCentreState(arc);
                break;
            }
            default: {
                reference.spaceNavigationView.setCentreState(pulse);
                break;
            }
        }
    }
}
