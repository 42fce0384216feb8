/*
 * Task whose type picks between two screens. Type 0 shows an importing dialog on the expert client
 * activity, then builds an import URL and queues a Volley request; ImportResponseHandler receives
 * both its success and its error callbacks. Any other type shows a purchase-check dialog on the
 * remove-ads screen and posts TaskRunnable2 (built with 20) to the main thread after a delay.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.RemoveAdsUnlockPro;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import xyz.eutvpn.app.R;

public final class DownloadConfigTask extends BaseTask {
    public final BaseActivity activity;
    public final Context context;
    public final Object privateKey;
    public final Object customName;
    public final int type;
    /**
     * Null until showProgress runs; each call replaces it with a new fragment.
     */
    public ProgressDialogFragment progressDialog;

    /**
     * activity must be an OpenVPNExpertClientActivity when i is 0 and a RemoveAdsUnlockPro
     * otherwise, because both methods cast it to those types. For type 0, privateKey and
     * customName must also be Strings.
     */
    public DownloadConfigTask(BaseActivity activity, Context context, Object privateKey, Object customName, int i) {
        type = i;
        this.activity = activity;
        this.context = context;
        this.privateKey = privateKey;
        this.customName = customName;
    }

    @Override
    public final void downloadConfig() {
        switch (type) {
            case 0 -> {
                RequestQueue queue = Volley.newRequestQueue(context);
                // The URL is built as: host, custom-name parameter and value, private-key
                // parameter and value, then version-code parameter and the activity's
                // sessionCounter. Values are appended as they are, with no URL encoding.
                String importUrl = OpenVPNExpertClientActivity.getDownloadConfigurationHost()
                        + ((OpenVPNExpertClientActivity) activity).getString(R.string.param_init_custom_name)
                        + (String) customName
                        + ((OpenVPNExpertClientActivity) activity).getString(R.string.param_private_key)
                        + (String) privateKey
                        + ((OpenVPNExpertClientActivity) activity).getString(R.string.param_version_code)
                        + ((OpenVPNExpertClientActivity) activity).sessionCounter;
                // Two separate ImportResponseHandler instances fill the two listener slots, each
                // bound to this task.
                VolleyRequest jsonArrayRequest = new VolleyRequest(
                        0,
                        importUrl,
                        null,
                        new ImportResponseHandler(this),
                        new ImportResponseHandler(this),
                        0);
                queue.add(jsonArrayRequest);

            }
            default -> {
                Handler handler = new Handler(Looper.getMainLooper());
                // The delay is in milliseconds on the main looper, so the runnable runs on the UI
                // thread about half a second later.
                handler.postDelayed(new TaskRunnable2(20, this), 500);
            }
        }


    }

    @Override
    public final void showProgress() {
        switch (type) {
            case 0 -> {
                progressDialog = new ProgressDialogFragment(context);
                if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(((OpenVPNExpertClientActivity) activity).getString(R.string.importing_download_config_msg));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            }
            default -> {
                progressDialog = new ProgressDialogFragment(context);
                if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(((RemoveAdsUnlockPro) activity).getString(R.string.checking_purchase_please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            }
        }
    }
}
