package unnamed;

import android.os.Bundle;

/** Callback of a completeUpdate call: logs the result and tells the service the call is done. */
public class InstallCallbackBase extends UpdateInfoCallback {
    public final InstallService service;
    public final CallbackLogger logger;
    public final ReportSender task;

    public InstallCallbackBase(InstallService service, CallbackLogger logger, ReportSender task) {
        this.service = service;
        this.logger = logger;
        this.task = task;
    }

    @Override
    public void onResult(Bundle bundle) {
        // The service is told before logging; the bundle itself is not read.
        service.onCallFinished(task);
        logger.info("onCompleteUpdate");
    }
}
