/*
 * One click listener class shared by many dialogs; the kind given at construction selects the
 * branch taken on a click. Most branches read a static value of a screen class into a local and
 * then fall through to dismissing the dialog. Kind 11 instead kills the app's own process. Kinds
 * with no case, such as 8, 9, 16 and 22, take the default branch and only dismiss.
 */
package unnamed;

import android.content.DialogInterface;

import app.AboutActivity;
import app.AppHelper;
import app.ApplicationActivity;
import app.BlacklistedActivity;
import app.FavoriteActivity;
import app.GamingAppsActivity;
import app.RemoveAdsUnlockPro;
import app.ResourcesActivity;

import hotspot.HotspotActivity;

import java.util.concurrent.atomic.AtomicInteger;

import net.alrolin.openvpn.OpenVPNBaseActivity;
import net.alrolin.openvpn.OpenVPNExpertClientActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction, so every click on a given listener takes the same branch.
     */
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                int flag = AboutActivity.initialFlag;
                break;
            }

            case 1: {
                AtomicInteger counter = AppHelper.counter;
                break;
            }

            case 2: {
                int flag = ApplicationActivity.initialFlag;
                break;
            }

            case 3: {
                int flag = ApplicationActivity.initialFlag;
                break;
            }

            case 4: {
                int flag = BlacklistedActivity.initialFlag;
                break;
            }

            case 5: {
                int flag = FavoriteActivity.DEFAULT_INT;
                break;
            }

            case 6: {
                int flag = GamingAppsActivity.DEFAULT_INT;
                break;
            }

            case 7: {
                int state = HotspotActivity.state;
                break;
            }

            // Kinds 10 to 15 read the same tracker; only 11 differs, by ending the process.
            case 10: {
                ActivityTracker tracker = OpenVPNBaseActivity.activityTracker;
                break;
            }

            case 11: {
                ActivityTracker tracker = OpenVPNBaseActivity.activityTracker;
                // Ends the whole process at once; the return makes clear that the dismiss below is
                // never reached for this kind.
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }

            case 12: {
                ActivityTracker tracker = OpenVPNBaseActivity.activityTracker;
                break;
            }

            case 13: {
                ActivityTracker tracker = OpenVPNBaseActivity.activityTracker;
                break;
            }

            case 14: {
                ActivityTracker tracker = OpenVPNBaseActivity.activityTracker;
                break;
            }

            case 15: {
                ActivityTracker tracker = OpenVPNBaseActivity.activityTracker;
                break;
            }

            case 17: {
                int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
                break;
            }

            case 18: {
                int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
                break;
            }

            case 19: {
                int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
                break;
            }

            case 20: {
                int flag = OpenVPNExpertClientActivity.INITIAL_FLAG;
                break;
            }

            case 21: {
                int flag = RemoveAdsUnlockPro.DEFAULT_FLAG;
                break;
            }

            // Kinds 23 and 24 read the same index and behave identically.
            case 23: {
                int index = ResourcesActivity.defaultIndex;
                break;
            }

            case 24: {
                int index = ResourcesActivity.defaultIndex;
                break;
            }

            default:
                break;
        }

        // Runs after every branch except kind 11, so the dialog closes on any button.
        dialogInterface.dismiss();
    }
}
