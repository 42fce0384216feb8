/*
 * Ensures the app may write system settings, then passes the launching intent's action and data to
 * HotspotIntentService and finishes. If the permission is missing, onCreate opens the system's
 * manage-write-settings screen with request code 100, and forwarding waits for onActivityResult.
 */
package hotspot;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public class HotspotMagicActivity extends Activity {

    public static final int defaultRequest = 0;
    /**
     * Reset to true on each check and set false only while the permission is missing; forwarding
     * happens only while it is true.
     */
    public boolean canWriteSettings = true;

    public final void forwardToService() {
        Intent intent = getIntent();
        // Only the action and data are copied, so extras of the launching intent do not reach the
        // service.
        Intent serviceIntent = new Intent(this, HotspotIntentService.class);
        serviceIntent.setAction(intent.getAction());
        serviceIntent.setData(intent.getData());
        startService(serviceIntent);
        finish();
    }

    // Toggling tethering needs permission to modify system settings
    public final void requestWriteSettings() {
        this.canWriteSettings = true;
        if (!Settings.System.canWrite(getApplicationContext())) {
            this.canWriteSettings = false;
            startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + getPackageName())), 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // Any result other than RESULT_OK re-checks canWrite, and if it is still denied the
            // activity finishes without forwarding.
            if (resultCode == RESULT_OK) {
                this.canWriteSettings = true;
            } else {
                this.canWriteSettings = Settings.System.canWrite(getApplicationContext());
                if (!this.canWriteSettings) {
                    finish();
                }
            }
        }
        if (this.canWriteSettings) {
            forwardToService();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWriteSettings();
        if (this.canWriteSettings) {
            forwardToService();
        }
    }
}
