package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Three roles by constructor. A request's response (result or error, intermediate when more is
 * to come). Made with a flag: a purchase flow's settings (the products, whether they carry a
 * package name, the subscription-update settings, the subscriptions). Made with a Context: the
 * crash report upload of one work item (workId), handled by handle(reportId).
 */
public final class NetworkResponse {
    public Object result;
    public Object error;
    public boolean intermediate;

    public final int flag;
    public boolean validFlag;
    public List productList = new ArrayList();
    public ConsentInfo upgradeInfo;
    public ArrayList subscriptions = new ArrayList();

    public final Context context;
    public String workId;

    /**
     * Response role: flag is 0, there is no context, and the lists start empty.
     */
    public NetworkResponse(Object result, Object error, boolean intermediate) {
        this.flag = 0;
        this.context = null;
        this.result = result;
        this.error = error;
        this.intermediate = intermediate;
    }

    /**
     * Settings role: result, error and context stay null, and workId stays null.
     */
    public NetworkResponse(int flag) {
        this.flag = flag;
        this.context = null;
    }

    /**
     * Upload role: flag is 0, and workId stays null until it is set.
     */
    public NetworkResponse(Context context) {
        this.flag = 0;
        this.context = context;
    }

    /**
     * Handles the crash report with this id. There is no report server in this build, so the
     * report is logged and the work item counts as done; without a context it fails.
     */
    public boolean handle(String reportId) {
        // Objects made in the other two roles have no context, so they never count a report as
        // done.
        if (context == null) return false;
        // An unset workId is printed as "null" by the string concatenation.
        Log.i("CrashUpload", "Crash report " + reportId + " handled for work " + workId);
        return true;
    }
}
