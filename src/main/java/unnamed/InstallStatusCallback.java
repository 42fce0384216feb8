/*
 * Completes a pending task from an install service result bundle after the base class has seen it.
 * An error.code of 0 sets a null result, and any other value fails the task with an
 * InstallException carrying that code.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.play.core.install.InstallException;

public final class InstallStatusCallback extends InstallCallbackBase {
  public InstallStatusCallback(InstallService service, CallbackLogger logger, ReportSender taskCompletionSource) {
    super(service, logger, taskCompletionSource);
  }

  @Override
  public final void onResult(Bundle bundle) {
    super.onResult(bundle);
    // A missing key reads as -2, so a bundle without error.code fails the task.
    int errorCode = bundle.getInt("error.code", -2);
    ReportSender taskCompletionSource = this.task;
    if (errorCode != 0) {
      taskCompletionSource.setException(new InstallException(bundle.getInt("error.code", -2)));
    } else {
      taskCompletionSource.setResult(null);
    }
  }
}
