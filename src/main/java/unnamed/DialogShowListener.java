/*
 * Replaces the positive button's click handler after the dialog is shown, because AlertDialog's
 * own handler would dismiss it, and the buttons exist only once the dialog is shown. Validation
 * stops at the first empty required field. After that, the old result is hidden, the loader and a
 * progress line appear, and the activity runs the check with all the fields and the button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import xyz.eutvpn.app.R;

/**
 * Wires the host checker dialog once shown: its Check button validates the host (and the proxy
 * unless "no proxy" is ticked) and starts the check, keeping the dialog open for the result.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final OpenVPNBaseActivity activity;
    public final Spinner requestMethod;
    public final TextInputEditText host, proxy, proxyPort;
    public final CheckBox noProxy, autoRecheck;
    public final TextView progressMessage, resultView;
    public final LinearLayout loader;
    public final View layout;

    public DialogShowListener(OpenVPNBaseActivity activity, Spinner requestMethod, TextInputEditText host, CheckBox noProxy,
            TextInputEditText proxy, TextInputEditText proxyPort, TextView progressMessage, TextView resultView,
            LinearLayout loader, View layout, CheckBox autoRecheck) {
        this.activity = activity;
        this.requestMethod = requestMethod;
        this.host = host;
        this.noProxy = noProxy;
        this.proxy = proxy;
        this.proxyPort = proxyPort;
        this.progressMessage = progressMessage;
        this.resultView = resultView;
        this.loader = loader;
        this.layout = layout;
        this.autoRecheck = autoRecheck;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button check = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        check.setOnClickListener(v -> {
            String required = activity.getString(R.string.field_required_msg);
            // An empty host stops here, so the proxy fields are not checked until the host is
            // filled.
            if (TextUtils.isEmpty(host.getText())) {
                host.setError(required);
                return;
            }
            // When a proxy is required, an empty proxy host gets the error first, and the port is
            // marked only when the host is filled but the port is empty.
            if (!noProxy.isChecked() && (TextUtils.isEmpty(proxy.getText()) || TextUtils.isEmpty(proxyPort.getText()))) {
                (TextUtils.isEmpty(proxy.getText()) ? proxy : proxyPort).setError(required);
                return;
            }
            // The earlier result is hidden before a new run, so a stale answer is not shown beside
            // the loader.
            resultView.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            progressMessage.setText("Checking " + host.getText() + "\u2026");
            activity.startServerCheck(activity, layout, host, requestMethod, proxy, proxyPort, autoRecheck, noProxy, loader,
                    progressMessage, resultView, check);
        });
    }
}
