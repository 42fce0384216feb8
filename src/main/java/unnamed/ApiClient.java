package unnamed;

import android.app.Activity;
import android.content.Intent;

/** The activity a service client resolves its connection problems from. */
public final class ApiClient {
    public final Activity activity;

    public ApiClient(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // The result comes back to this activity's onActivityResult, tagged with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
