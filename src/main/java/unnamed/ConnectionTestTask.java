package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.AppHelper;

import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import xyz.eutvpn.app.R;

public final class ConnectionTestTask extends BaseTask {
    public final Button testButton;
    public final TextView statusText;
    public final TextView detailText;
    public final LinearLayout resultLayout;
    public final Spinner methodSpinner;
    public final CheckBox directCheckBox;
    public final TextInputEditText hostInput, proxyHostInput, proxyPortInput;
    public final OpenVPNBaseActivity vpnActivity;
    public final Context context;
    public final View view;
    public final CheckBox optionCheckBox;

    public ConnectionTestTask(OpenVPNBaseActivity activity, Context context, View view, TextInputEditText hostInput, Spinner methodSpinner, TextInputEditText proxyHostInput, TextInputEditText proxyPortInput, CheckBox directCheckBox, CheckBox optionCheckBox, LinearLayout layout, TextView statusText, TextView detailText, Button testButton) {
        this.vpnActivity = activity;
        this.context = context;
        this.view = view;
        this.hostInput = hostInput;
        this.methodSpinner = methodSpinner;
        this.proxyHostInput = proxyHostInput;
        this.proxyPortInput = proxyPortInput;
        this.directCheckBox = directCheckBox;
        this.optionCheckBox = optionCheckBox;
        AppHelper.ensureInitialized();
        this.resultLayout = layout;
        this.statusText = statusText;
        this.detailText = detailText;
        this.testButton = testButton;
    }

    @Override
    public void execute() {
        if (vpnActivity.m0) {
            HttpURLConnection connection = null;
            try {
                String host = String.valueOf(hostInput.getText());
                URL url = new URL("http://" + host);
                if (directCheckBox.isChecked()) {
                    connection = (HttpURLConnection) url.openConnection();
                } else {
                    InetSocketAddress socketAddress = new InetSocketAddress(String.valueOf(proxyHostInput.getText()), Integer.parseInt(String.valueOf(proxyPortInput.getText())));
                    connection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, socketAddress));
                }
                connection.setRequestMethod(String.valueOf(methodSpinner.getSelectedItem()));
                connection.setInstanceFollowRedirects(true);
                connection.getContentLength();
                connection.setConnectTimeout(300);
                connection.connect();

                InputStream inputStream = connection.getInputStream();
                int bytesRead = -1;
                byte[] buffer = new byte[1024 * 4];
                // Drain the response body
                while((bytesRead = inputStream.read(buffer)) != -1) {}
                String result = "HTTP Response: " + connection.getResponseCode() + " " + connection.getResponseMessage();
                postUpdate(new StatusUpdate(this, result, R.color.success, false));
            } catch (IOException e) {
                if (connection != null) {
                    try {
                        String result = "HTTP Response: " + connection.getResponseCode() + " " + connection.getResponseMessage();
                        postUpdate(new StatusUpdate(this, result, R.color.danger, false));
                    } catch (IOException ex) {
                        String result = "An IOException occurred: " + ex.getMessage();
                        postUpdate(new StatusUpdate(this, result, R.color.danger, false));
                    }
                } else {
                    String result = "Failed to establish a connection";
                    postUpdate(new StatusUpdate(this, result, R.color.danger, true));
                }
            }
        }
    }

    @Override
    public void onFinished() {
    }
}
