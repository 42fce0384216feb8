package unnamed;

import android.view.View;

import app.AppHelper;
import app.ApplicationActivity;
import app.ConnectionStatusActivity;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A posted step chosen by kind: 2 shows ApplicationActivity's loaded app list; 8 refreshes
 * ConnectionStatusActivity's traffic; 9 ends a task still running when its time is up; 16 shows
 * the basic client's latency loader while a ping runs; 19 stops the process lifecycle once no
 * activity is started; 20 ends a purchase check's progress dialog; 26 marks the crash reporter's
 * new user id as recorded.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // kind decides what target is cast to; a target of another type throws ClassCastException.
        switch (kind) {
            case 2 -> {
                // The update-check task carries the screen in its activity field; the list appears
                // once its adapter is set.
                ApplicationActivity screen = (ApplicationActivity) ((UpdateCheckTask) target).activity;
                screen.appsListView.setAdapter(screen.listAdapter);
                screen.progressBar.setVisibility(View.GONE);
                screen.mainContent.setVisibility(View.VISIBLE);
                screen.updateSelectionState();
            }
            case 8 -> ((ConnectionStatusActivity) target).refreshStats();
            case 9 -> ((BaseTask) target).cancel();
            case 16 -> {
                OpenVPNBasicClientActivity client = (OpenVPNBasicClientActivity) ((UpdateCheckTask) target).extra;
                client.serverLatencyText.setVisibility(View.GONE);
                client.latencyLoader.setVisibility(View.VISIBLE);
            }
            case 19 -> {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                // Stops only if no activity has started since this was posted and ON_STOP was not
                // sent yet, so ON_STOP fires once per stop.
                if (owner.startCount == 0 && !owner.stopped) {
                    owner.stopped = true;
                    owner.lifecycleRegistry.handleEvent(LifecycleSignal.ON_STOP);
                }
            }
            case 20 -> AppHelper.dismissDialogIfShowing(((DownloadConfigTask) target).progressDialog);
            // Every kind not listed above, 26 among them, lands here.
            default -> {
                // The id set by the crash reporter is now recorded: it is no longer pending.
                AtomicMarkableReference userId = (AtomicMarkableReference) ((EventPersistor) target).userIdRef;
                // Locks the reference itself, so reading the id and changing the mark happen as
                // one step for code that takes the same lock.
                synchronized (userId) {
                    // The current id is kept and only the pending mark is cleared; attemptMark
                    // fails if the reference changed between the read and the call.
                    userId.attemptMark(userId.getReference(), false);
                }
            }
        }
    }
}
