package unnamed;

import android.view.View;

import app.AppHelper;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import xyz.eutvpn.app.R;

/**
 * A connection test's result, shown on the UI thread in the test's views: text, its colour, and
 * whether the test failed before reaching the host. With "recheck" ticked, a test that reached
 * the host runs again a while later, while the dialog is still open.
 */
public final class StatusUpdate implements Runnable {
    /** How long after a result the auto recheck runs. */
    public static final long RECHECK_DELAY_MS = 3000;

    public final Object task;
    public final String text;
    public final int colorRes;
    public final boolean failed;

    public StatusUpdate(Object task, String text, int colorRes, boolean failed) {
        this.task = task;
        this.text = text;
        this.colorRes = colorRes;
        this.failed = failed;
    }

    @Override
    public void run() {
        ConnectionTestTask t = (ConnectionTestTask) task;
        // A test the timeout already ended shows nothing more.
        if (t.stopped) {
            return;
        }
        t.status = 3;
        OpenVPNBaseActivity activity = t.vpnActivity;
        // Read once, so the shown text and the highlight use the same address.
        String ip = AppHelper.getLocalIpAddress();
        t.resultLayout.setVisibility(View.GONE);
        t.detailText.setVisibility(View.VISIBLE);
        t.detailText.setText(text + "\nDevice IP " + ip);
        t.detailText.setTextColor(activity.getColor(colorRes));
        // Highlights the IP inside the text in black, over the result colour.
        AppHelper.highlightText(activity.getColor(R.color.black), t.detailText, ip);
        t.testButton.setText(R.string.check_btn);
        // Only a test that reached the host, with the option ticked, schedules a recheck.
        if (!failed && t.optionCheckBox.isChecked()) {
            // When the recheck runs, it clicks the test button only if the dialog is still
            // showing.
            activity.pendingServerCheck = () -> {
                if (activity.hostCheckerDialog != null && activity.hostCheckerDialog.isShowing()) {
                    t.testButton.performClick();
                }
            };
            // Runs RECHECK_DELAY_MS (3000 ms) later on the activity's handler.
            activity.delayHandler.postDelayed(activity.pendingServerCheck, RECHECK_DELAY_MS);
        }
    }
}
