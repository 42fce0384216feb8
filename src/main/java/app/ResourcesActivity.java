/*
 * Shows the locally stored version of three resource kinds, SERVER, PAYLOAD and GAMING_APP, and
 * lets the user check each for updates or read its changelog. Values come from ResourceStore JSON
 * through getResourceField. Six views route their clicks to onClick, which either starts an
 * UpdateCheckTask via checkUpdates or opens showChangelog. An intent extra can trigger a check at
 * start-up, and showUpdateResult turns a result state string into a dialog or toast, then
 * dismisses loadingDialog.
 */
package app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.DialogClickListener;
import unnamed.PrefNames;
import unnamed.ProgressDialogFragment;
import unnamed.ResourceStore;
import unnamed.ToolbarClickListener;
import unnamed.UpdateCheckTask;

import xyz.eutvpn.app.R;

public class ResourcesActivity extends BaseActivity implements View.OnClickListener
{
    public ProgressDialogFragment loadingDialog;
    public ResourceStore resourcesStore;
    public TextView serverVersionText, payloadVersionText, gamingVersionText;
    public Button gamingUpdateButton, serverUpdateButton, payloadUpdateButton;
    public static final int defaultIndex = 0;
    public static native String getParams(Context context, boolean actionMode);
    public static native String getResourcesUpdateHost();

    static {
        System.loadLibrary("keys");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(AppHelper.getOrientationSetting(this));
        setContentView(R.layout.activity_resources);

        //set the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_resources);
        toolbar.setTitle("Resources");
        setSupportActionBar(toolbar);
        BannerAdLoader.load(this);
        toolbar.setNavigationOnClickListener(new ToolbarClickListener(this, 0));
        ImageView infoIcon = findViewById(R.id.toolbar_info);
        infoIcon.setOnClickListener(new ToolbarClickListener(this, 1));

        resourcesStore = new ResourceStore(this);
        serverVersionText = findViewById(R.id.server_version);
        payloadVersionText = findViewById(R.id.payload_version);
        gamingVersionText = findViewById(R.id.gaming_app_version);

        // The UI mode is read from the app's default preferences file; an unset value is "", which
        // leaves every section visible.
        SharedPreferences prefs = getSharedPreferences(PrefNames.getDefaultName(this), MODE_PRIVATE);
        String uiMode = prefs.getString("application_ui_mode", "");

        ImageView logoView = findViewById(R.id.imageView);
        int drawableId = AppHelper.getAppIconResId(this, "drawable");

        logoView.setImageResource(drawableId);
        ImageView flavourImg = findViewById(R.id.app_flavor);
        TextView version = findViewById(R.id.app_version);

        flavourImg.setImageResource(R.drawable.ic_google_alt);
        version.setText(AppHelper.getVersionWithBuild(this));

        ImageView serverResourcesInfo = findViewById(R.id.server_resources_info);
        ImageView payloadResourcesInfo = findViewById(R.id.payload_resources_info);
        ImageView gamingResourcesInfo = findViewById(R.id.gaming_resources_info);
        serverUpdateButton = findViewById(R.id.check_server_updates);
        payloadUpdateButton = findViewById(R.id.check_payload_updates);
        gamingUpdateButton = findViewById(R.id.check_gaming_app_updates);

        // A missing field gives "", so a label then reads, for example, "Server: v".
        String serverResourcesVersion = getResourceField("SERVER", "version_name");
        String payloadResourcesVersion = getResourceField("PAYLOAD", "version_name");
        String gamingAppResourcesVersion = getResourceField("GAMING_APP", "version_name");
        serverVersionText.setText("Server: v" + serverResourcesVersion);
        payloadVersionText.setText("Payload: v" + payloadResourcesVersion);
        gamingVersionText.setText("Gaming App: v" + gamingAppResourcesVersion);

        serverResourcesInfo.setOnClickListener(this);
        payloadResourcesInfo.setOnClickListener(this);
        gamingResourcesInfo.setOnClickListener(this);
        serverUpdateButton.setOnClickListener(this);
        payloadUpdateButton.setOnClickListener(this);
        gamingUpdateButton.setOnClickListener(this);

        // Basic UI mode hides the payload section, but its views keep their click listeners.
        if (uiMode.equals("basic")) {
            LinearLayout payloadWrapper = findViewById(R.id.payload_wrapper);
            payloadWrapper.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        String resourceKey = intent.getStringExtra("RESOURCE_TYPE");

        // SERVER maps to 0, PAYLOAD to 1, GAMING_APP to 2, and anything else to -1, which matches
        // no case, so nothing is clicked. performClick goes through onClick, so a check started
        // here also runs the fade and the network check. A null or empty extra calls trackActivity
        // instead.
        if (resourceKey != null && !resourceKey.isEmpty()) {
            int event = 0;

            switch (resourceKey) {
                case "SERVER":
                    break;
                case "PAYLOAD":
                    event = 1;
                    break;
                case "GAMING_APP":
                    event = 2;
                    break;
                default:
                    event = -1;
            }

            switch (event) {
                case 1: {
                    payloadUpdateButton.performClick();
                    payloadUpdateButton.invalidate();
                    break;
                }
                case 0: {
                    serverUpdateButton.performClick();
                    serverUpdateButton.invalidate();
                    break;
                }
                case 2: {
                    gamingUpdateButton.performClick();
                    gamingUpdateButton.invalidate();
                    break;
                }
            }
        } else OpenVPNBaseActivity.trackActivity(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Fades the tapped view before acting, for every id, including ones that match no branch.
        AppHelper.fadeIn(v);

        if (id == R.id.check_server_updates)
            checkUpdates("SERVER");
        else if (id == R.id.check_payload_updates)
            checkUpdates("PAYLOAD");
        else if (id == R.id.check_gaming_app_updates)
            checkUpdates("GAMING_APP");
        else if (id == R.id.server_resources_info) {
            String serverChangelog = getResourceField("SERVER", "changelog");
            showChangelog("Server Resources", serverChangelog);
        } else if (id == R.id.payload_resources_info) {
            String payloadChangelog = getResourceField("PAYLOAD", "changelog");
            showChangelog("Payload Resources", payloadChangelog);
        } else if (id == R.id.gaming_resources_info) {
            String gamingChangelog = getResourceField("GAMING_APP", "changelog");
            showChangelog("Gaming App Resources", gamingChangelog);
        }
    }

    public final String getResourceField(String resourceType, String fieldName) {
        // A missing field makes getString throw JSONException, which is turned into "", so callers
        // get a displayable string instead of an exception.
        JSONObject localResources = ResourceStore.getLocalResources(resourceType);

        try {
            return localResources.getString(fieldName);
        } catch (JSONException e) {
            return "";
        }
    }

    public final void checkUpdates(String resourceName) {
        // When offline, no task starts and a connection error toast is shown instead.
        if (AppHelper.isNetworkAvailable(this)) {
            new UpdateCheckTask(this, this, resourceName,  3).execute();
        } else Toast.makeText(this, getString(R.string.error_connection_msg), Toast.LENGTH_LONG).show();
    }

    public final void showChangelog(String title, String changelog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String changelogTitle = getString(R.string.changelog_title);
        // The resource's changelog is appended to the changelog_title string, and the whole text
        // is parsed as legacy-mode HTML, so markup in stored changelogs is rendered.
        AlertDialog dialog = builder.setTitle(title)
                .setIcon(AppHelper.getAppIconResId(this, "drawable"))
                .setMessage(Html.fromHtml(changelogTitle + changelog, Html.FROM_HTML_MODE_LEGACY))
                .setPositiveButton("Ok", new DialogClickListener(23))
                .show();
        Button neutral = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        int bg = getColor(R.color.primaryDark);
        neutral.setTextColor(bg);
    }

    public static void showUpdateResult(ResourcesActivity activity, String updateState, String resourceName) {
        // updateState must be non-null, because a switch on a null String throws. SUCCESS turns
        // GAMING_APP into GAMING APP, title-cases it and shows a timed progress dialog.
        // NO_UPDATES_AVAILABLE lowercases first, giving "No gaming app resources update
        // available!". Unknown states get the connection error toast.
        switch (updateState) {
            case "SUCCESS":
                String formattedTitle = resourceName.replace("_", " ");
                formattedTitle = AppHelper.toTitleCase(formattedTitle);
                String message = formattedTitle + " resources updated successfully!";
                AppHelper.showTimedProgressDialog(activity, "Applying resources updates...", message);
                break;
            case "NEED_APP_UPDATE":
                Toast.makeText(
                        activity,
                        "Error, please update your app to the latest version on Playstore and try again later!",
                        Toast.LENGTH_LONG).show();
                break;
            case "NO_UPDATES_AVAILABLE": {
                formattedTitle = resourceName.toLowerCase();
                formattedTitle = formattedTitle.replace("_", " ");
                message = "No " + formattedTitle + " resources update available!";
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                break;
            }
            case "HOST_ERROR":
                Toast.makeText(activity, "Internal error, try again later!", Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(activity, "Error, please check your connection!", Toast.LENGTH_LONG).show();
                break;
        }

        // Runs after every branch, so the loading dialog is closed whatever the result.
        AppHelper.dismissDialogIfShowing(activity.loadingDialog);
    }
}
