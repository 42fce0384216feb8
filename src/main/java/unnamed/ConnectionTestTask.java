/*
 * Runs a one-off HTTP check of the host typed into hostInput and reports the outcome through
 * StatusUpdate objects passed to runOnUi. The request goes either straight out or through an HTTP
 * proxy taken from the proxy host and port fields, using the method picked in methodSpinner. A
 * success posts the status line in the success colour, and a failure posts either the server's
 * status line or an error text in the danger colour. The status field moves from 1 to 2 in
 * onPreExecute and to 3 in onFinished.
 */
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
    /** 1 created, 2 checking, 3 done; the check's timeout acts only while it is 2. */
    public volatile int status = 1;
    /** Set by the timeout: a result arriving later is not shown. */
    public volatile boolean stopped;

    public ConnectionTestTask(OpenVPNBaseActivity activity, Context context, View view, TextInputEditText hostInput, Spinner methodSpinner, TextInputEditText proxyHostInput, TextInputEditText proxyPortInput, CheckBox optionCheckBox, CheckBox directCheckBox, LinearLayout layout, TextView statusText, TextView detailText, Button testButton) {
        this.vpnActivity = activity;
        this.context = context;
        this.view = view;
        this.hostInput = hostInput;
        this.methodSpinner = methodSpinner;
        this.proxyHostInput = proxyHostInput;
        this.proxyPortInput = proxyPortInput;
        this.directCheckBox = directCheckBox;
        this.optionCheckBox = optionCheckBox;
        // Reading a static field initialises AppHelper, which loads the keys library.
        Object keysLoaded = AppHelper.counter;
        this.resultLayout = layout;
        this.statusText = statusText;
        this.detailText = detailText;
        this.testButton = testButton;
    }

    @Override
    public void onPreExecute() {
        // Switching to 2 marks the check as running, which is the only state in which the timeout
        // described on the field acts.
        status = 2;
    }

    @Override
    public void doInBackground() {
        // A finishing activity gets no request and no posted result, so only onFinished changes
        // anything afterwards.
        if (!vpnActivity.isFinishing()) {
            HttpURLConnection connection = null;
            try {
                String host = String.valueOf(hostInput.getText());
                URL url = new URL("http://" + host);
                if (directCheckBox.isChecked()) {
                    connection = (HttpURLConnection) url.openConnection();
                } else {
                    // A non-numeric port makes parseInt throw NumberFormatException, and a port
                    // outside 0 to 65535 makes InetSocketAddress throw IllegalArgumentException.
                    // Both are caught below while connection is still null.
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
                // For a 200 reply this yields "HTTP Response: 200 OK".
                String result = "HTTP Response: " + connection.getResponseCode() + " " + connection.getResponseMessage();
                runOnUi(new StatusUpdate(this, result, R.color.success, false));
            } catch (IOException | IllegalArgumentException e) {
                // A non-null connection means the failure came after the connection was opened. A
                // 404 makes getInputStream throw FileNotFoundException, and the retry here still
                // reads 404 and posts "HTTP Response: 404 Not Found" in red.
                if (connection != null) {
                    try {
                        String result = "HTTP Response: " + connection.getResponseCode() + " " + connection.getResponseMessage();
                        runOnUi(new StatusUpdate(this, result, R.color.danger, false));
                    } catch (IOException ex) {
                        String result = "An IOException occurred: " + ex.getMessage();
                        runOnUi(new StatusUpdate(this, result, R.color.danger, false));
                    }
                } else {
                    // This branch covers a bad URL, port or proxy address. It is the only path
                    // that passes true as the last StatusUpdate argument.
                    String result = "Failed to establish a connection";
                    runOnUi(new StatusUpdate(this, result, R.color.danger, true));
                }
            }
        }
    }

    @Override
    public void onFinished() {
        // The check is over, whether or not it posted a result.
        status = 3;
    }
}
